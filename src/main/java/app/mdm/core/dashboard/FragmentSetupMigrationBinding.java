/*
 * Inflates fragment_setup_migration and holds the migration username and password fields, an error
 * text, an in-progress text and a ProgressButton. inflate finds each view and passes it to the
 * public constructor. Its three-argument form can add the root to a parent.
 */
package app.mdm.core.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_setup_migration: the filtering account, the progress texts and the button.
 */
public final class FragmentSetupMigrationBinding implements ViewBinding {
    public final View rootView;
    public final EditText etUsernameMigration;
    public final EditText etPasswordMigration;
    public final TextView tvExpErrorMigration;
    public final TextView tvMigrationInProgress;
    /**
     * Typed ProgressButton, so the view with this id must be that class or a subclass, or the
     * lookup fails its cast.
     */
    public final ProgressButton btnCheckForMigration;

    /**
     * Stores the arguments without checks or lookups.
     */
    public FragmentSetupMigrationBinding(View rootView, EditText etUsernameMigration, EditText etPasswordMigration,
                                         TextView tvExpErrorMigration, TextView tvMigrationInProgress,
                                         ProgressButton btnCheckForMigration) {
        this.rootView = rootView;
        this.etUsernameMigration = etUsernameMigration;
        this.etPasswordMigration = etPasswordMigration;
        this.tvExpErrorMigration = tvExpErrorMigration;
        this.tvMigrationInProgress = tvMigrationInProgress;
        this.btnCheckForMigration = btnCheckForMigration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupMigrationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching follows below when requested.
        View root = inflater.inflate(R.layout.fragment_setup_migration, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        // Each lookup is cast to its parameter's type. A wrong view class at any id throws
        // ClassCastException here.
        return new FragmentSetupMigrationBinding(root, root.findViewById(R.id.et_username_migration),
                root.findViewById(R.id.et_password_migration), root.findViewById(R.id.tv_exp_error_migration),
                root.findViewById(R.id.tv_migration_in_progress), root.findViewById(R.id.btn_check_for_migration));
    }
}
