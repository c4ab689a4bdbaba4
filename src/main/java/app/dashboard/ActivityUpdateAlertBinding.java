/*
 * Binds the update-alert layout: it exposes the check-for-update button, two alternative content
 * containers and the notification text view under a ConstraintLayout root. The inflate overloads
 * inflate without attaching, attach only on request, and then call bind. bind requires six views,
 * including an icon and a title that are not exposed as fields. It throws with the resource name
 * of the first one it cannot find.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class ActivityUpdateAlertBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The two layout fields are backed by the ids ll_update_screen_empty and
     * ll_update_screen_fill. Note that emptyLayout is a ConstraintLayout while fillLayout is a
     * LinearLayout.
     */
    public final Button checkUpdateButton;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout fillLayout;

    public final AppCompatTextView tvUpdateAlertNotification;

    /**
     * Parameters arrive in the order bind finds them; the icon and title arguments are checked by
     * bind but not kept as fields.
     */
    public ActivityUpdateAlertBinding(ConstraintLayout rootView, AppCompatImageView ivAlertActivityIcon,
                                      Button btnCheckForUpdate, ConstraintLayout llUpdateScreenEmpty,
                                      LinearLayout llUpdateScreenFill,
                                      AppCompatTextView tvUpdateAlertNotification,
                                      AppCompatTextView tvUpdateAlertNotificationTitle) {

        this.rootView = rootView;
        this.checkUpdateButton = btnCheckForUpdate;
        this.emptyLayout = llUpdateScreenEmpty;
        this.fillLayout = llUpdateScreenFill;
        this.tvUpdateAlertNotification = tvUpdateAlertNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A one-argument convenience that gives no parent, so the result is detached and has no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root. A
        // true attachToParent then relies on parent being non-null for addView.
        View root = inflater.inflate(R.layout.activity_update_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateAlertBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still holding the failing view's id.
        missingId:
        {
            // The icon is looked up only to require that it exists; with this order, a layout
            // missing both the icon and the button reports alert_activity_icon.
            id = R.id.alert_activity_icon;
            AppCompatImageView ivAlertActivityIcon = rootView.findViewById(id);
            if (ivAlertActivityIcon == null) {
                break missingId;
            }

            id = R.id.btn_check_for_update;
            Button btnCheckForUpdate = rootView.findViewById(id);
            if (btnCheckForUpdate == null) {
                break missingId;
            }

            id = R.id.ll_update_screen_empty;
            ConstraintLayout llUpdateScreenEmpty = rootView.findViewById(id);
            if (llUpdateScreenEmpty == null) {
                break missingId;
            }

            id = R.id.ll_update_screen_fill;
            LinearLayout llUpdateScreenFill = rootView.findViewById(id);
            if (llUpdateScreenFill == null) {
                break missingId;
            }

            id = R.id.tv_update_alert_notification;
            AppCompatTextView tvUpdateAlertNotification = rootView.findViewById(id);
            if (tvUpdateAlertNotification == null) {
                break missingId;
            }

            id = R.id.tv_update_alert_notification_title;
            AppCompatTextView tvUpdateAlertNotificationTitle = rootView.findViewById(id);
            if (tvUpdateAlertNotificationTitle == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout; anything
            // else throws ClassCastException even when all six children were found.
            return new ActivityUpdateAlertBinding((ConstraintLayout) rootView, ivAlertActivityIcon,
                    btnCheckForUpdate, llUpdateScreenEmpty,
                    llUpdateScreenFill, tvUpdateAlertNotification, tvUpdateAlertNotificationTitle);
        }
        // The message is the fixed prefix followed by the package-qualified name of the missing
        // id, such as one ending in "id/tv_update_alert_notification_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
