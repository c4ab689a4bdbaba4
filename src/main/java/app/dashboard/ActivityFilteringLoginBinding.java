/*
 * Inflates activity_filtering_login without a parent and finds its username and password fields
 * and its login, back and close buttons once, in the constructor. Callers get an instance only
 * from inflate, because the constructor is private, and then read the views from its final fields.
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
 * Binding for activity_filtering_login: the filtering account, login, back and close.
 */
public final class ActivityFilteringLoginBinding implements ViewBinding {
    public final View rootView;
    public final EditText etUsernameFilteringLogin;
    public final EditText etPasswordFilteringLogin;
    public final Button btnLogin;
    public final Button btnBack;
    public final Button btnClose;

    /**
     * Each findViewById runs once, here. If the layout has no view with an id, that field stays
     * null instead of failing.
     */
    private ActivityFilteringLoginBinding(View root) {
        this.rootView = root;
        this.etUsernameFilteringLogin = root.findViewById(R.id.et_username_filtering_login);
        this.etPasswordFilteringLogin = root.findViewById(R.id.et_password_filtering_login);
        this.btnLogin = root.findViewById(R.id.btn_login);
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnClose = root.findViewById(R.id.btn_close);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilteringLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached anywhere. The caller has to show getRoot()
        // itself, for example as the activity's content view.
        return new ActivityFilteringLoginBinding(inflater.inflate(R.layout.activity_filtering_login, null, false));
    }
}
