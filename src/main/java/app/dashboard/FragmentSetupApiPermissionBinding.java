/*
 * Inflates fragment_setup_api_permission and holds the additional-API check box, the activation
 * progress bar and the wait text. The three-argument inflate can attach the root to a parent.
 * getRoot returns the root already typed as LinearLayout, so callers need no cast.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_setup_api_permission: the Knox permission check box and its progress.
 */
public final class FragmentSetupApiPermissionBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so the layout's root element has to be a LinearLayout for inflate to
     * work.
     */
    public final LinearLayout rootView;

    public final CheckBox cbAdditionalApi;

    public final ProgressBar pbKnoxActivation;

    public final TextView tvKnoxWait;

    public FragmentSetupApiPermissionBinding(LinearLayout rootView, CheckBox cbAdditionalApi,
                                             ProgressBar pbKnoxActivation, TextView tvKnoxWait) {
        this.rootView = rootView;
        this.cbAdditionalApi = cbAdditionalApi;
        this.pbKnoxActivation = pbKnoxActivation;
        this.tvKnoxWait = tvKnoxWait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This covariant return narrows ViewBinding's View to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentSetupApiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupApiPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the next step, when
        // requested.
        View root = inflater.inflate(R.layout.fragment_setup_api_permission, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentSetupApiPermissionBinding((LinearLayout) root,
                root.findViewById(R.id.cb_additional_api),
                root.findViewById(R.id.pb_knox_activation),
                root.findViewById(R.id.tv_knox_wait));
    }
}
