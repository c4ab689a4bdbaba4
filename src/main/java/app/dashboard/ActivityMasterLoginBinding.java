/*
 * Inflates activity_master_login without a parent and finds the username and password fields and
 * the login and skip buttons once. The constructor is private, so inflate is the only way to build
 * an instance.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for activity_master_login: the portal account, login and skip.
 */
public final class ActivityMasterLoginBinding implements ViewBinding {
    public final View rootView;
    public final EditText etUsernameSetup;
    public final EditText etPasswordSetup;
    public final Button btnLogin;
    public final Button btnSkip;

    /**
     * Lookups run once. A missing id leaves its field null rather than throwing.
     */
    private ActivityMasterLoginBinding(View root) {
        this.rootView = root;
        this.etUsernameSetup = root.findViewById(R.id.et_username_setup);
        this.etPasswordSetup = root.findViewById(R.id.et_password_setup);
        this.btnLogin = root.findViewById(R.id.btn_login);
        this.btnSkip = root.findViewById(R.id.btn_skip);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMasterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The root has no parent and is not attached, so the caller must place getRoot() on
        // screen.
        return new ActivityMasterLoginBinding(inflater.inflate(R.layout.activity_master_login, null, false));
    }
}
