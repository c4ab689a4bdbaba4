/*
 * Binds the splash layout: it looks up the gears image and the powered-by image under a
 * ConstraintLayout root and exposes both as fields. Both inflate overloads end in bind, which
 * throws with the missing view's resource name if either image is absent.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivSplashGears;

    public final AppCompatImageView ivSplashPoweredBy;


    public ActivitySplashBinding(ConstraintLayout rootView,

                                 ImageView gears, AppCompatImageView poweredBy) {
        this.rootView = rootView;
        this.ivSplashGears = gears;
        this.ivSplashPoweredBy = poweredBy;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is left to the explicit addView call, so
        // attachToParent set to true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order with id updated first, so when both images are missing the
        // error names iv_splash_gears, the first one checked.
        missingId:
        {

            id = R.id.iv_splash_gears;
            ImageView gears = rootView.findViewById(id);
            if (gears == null) {
                break missingId;
            }

            id = R.id.iv_splash_poweredBy;
            AppCompatImageView poweredBy = rootView.findViewById(id);
            if (poweredBy == null) {
                break missingId;
            }

            // Reaching this line means both lookups succeeded; the root must be a
            // ConstraintLayout, or the cast throws.
            return new ActivitySplashBinding((ConstraintLayout) rootView, gears, poweredBy);
        }
        // The thrown NullPointerException carries the readable resource name of the id that
        // failed, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
