/*
 * Inflates fragment_setup_missing_permissions and keeps its root and a single AppCompatCheckBox.
 * The one-argument inflate delegates to the three-argument form, which can add the root to a
 * parent.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_setup_missing_permissions: the calls permission check box.
 */
public final class SetupMissingPermissionsBinding implements ViewBinding {
    public final View rootView;

    /**
     * Declared as AppCompatCheckBox, not CheckBox, so the view with this id must have that class
     * or a subclass.
     */
    public final AppCompatCheckBox cbMissingPerm;

    public SetupMissingPermissionsBinding(View rootView, AppCompatCheckBox cbMissingPerm) {
        this.rootView = rootView;
        this.cbMissingPerm = cbMissingPerm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupMissingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetupMissingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent is handled separately below.
        View root = inflater.inflate(R.layout.fragment_setup_missing_permissions, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        // The inferred type is AppCompatCheckBox. A plain CheckBox at this id would fail the cast.
        return new SetupMissingPermissionsBinding(root, root.findViewById(R.id.cb_missing_perm));
    }
}
