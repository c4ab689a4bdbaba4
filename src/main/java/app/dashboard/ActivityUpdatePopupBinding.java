/*
 * Binds the update-popup layout, whose root is a LinearLayout. The root is the only view it keeps
 * as a field. bind still looks up five child views in order and refuses to build the binding
 * unless all exist. When one is missing, it throws a NullPointerException naming the first absent
 * id. Both inflate overloads route through bind, so they enforce the same check.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class ActivityUpdatePopupBinding implements ViewBinding {
    public final LinearLayout rootView;


    /**
     * The constructor takes the five children bind found but stores only the root, so callers
     * reach children through getRoot.
     */
    public ActivityUpdatePopupBinding(LinearLayout rootView, ImageView ivUpdateWarning,
                                      LinearLayout llUpdateScreenEmptyBottom,
                                      LinearLayout llUpdateScreenEmptyTop,
                                      ProgressBar pbUpdateInit,
                                      AppCompatTextView tvNoNetWarning) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is LinearLayout rather than ConstraintLayout, matching the cast done in
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated view is returned and attached only if
        // attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_update_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePopupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_update_warning;
            ImageView ivUpdateWarning = rootView.findViewById(id);
            if (ivUpdateWarning == null) {
                break missingId;
            }

            id = R.id.ll_update_screen_empty_bottom;
            LinearLayout llUpdateScreenEmptyBottom = rootView.findViewById(id);
            if (llUpdateScreenEmptyBottom == null) {
                break missingId;
            }

            id = R.id.ll_update_screen_empty_top;
            LinearLayout llUpdateScreenEmptyTop = rootView.findViewById(id);
            if (llUpdateScreenEmptyTop == null) {
                break missingId;
            }

            id = R.id.pb_update_init;
            ProgressBar pbUpdateInit = rootView.findViewById(id);
            if (pbUpdateInit == null) {
                break missingId;
            }

            id = R.id.tv_noNet_warning;
            AppCompatTextView tvNoNetWarning = rootView.findViewById(id);
            if (tvNoNetWarning == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout; a different root type makes this cast
            // throw.
            return new ActivityUpdatePopupBinding((LinearLayout) rootView, ivUpdateWarning,
                    llUpdateScreenEmptyBottom, llUpdateScreenEmptyTop,
                    pbUpdateInit, tvNoNetWarning);
        }
        // getResourceName gives a readable id name, so the exception tells a maintainer exactly
        // which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
