/*
 * Inflates fragment_setup_api_google. The layout's root is the only view this binding keeps. The
 * one-argument inflate passes a null parent and no attach to the three-argument form, which can
 * attach the root to a parent.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_setup_api_google, the device API step's second layout.
 */
public final class FragmentSetupApiGoogleBinding implements ViewBinding {
    public final View rootView;

    public FragmentSetupApiGoogleBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupApiGoogleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupApiGoogleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. The inflater is told
        // not to attach, and attaching is done below if the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_setup_api_google, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return new FragmentSetupApiGoogleBinding(root);
    }
}
