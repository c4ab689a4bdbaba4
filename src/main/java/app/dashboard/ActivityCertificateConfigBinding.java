/*
 * Gives the activity_certificate_config root and its back, close and dismiss buttons as final
 * fields. They are found by id when inflate creates the binding through the private constructor.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for activity_certificate_config: the screen-lock warning and the button that opens the screen-lock settings.
 */
public final class ActivityCertificateConfigBinding implements ViewBinding {
    public final View rootView;
    public final ImageButton btnBack;
    public final ImageButton btnClose;
    public final Button btnDismiss;

    /**
     * A button whose id is not in the layout stays null.
     */
    private ActivityCertificateConfigBinding(View root) {
        this.rootView = root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnClose = root.findViewById(R.id.btn_close);
        this.btnDismiss = root.findViewById(R.id.btn_dismiss);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and left unattached for the caller to attach.
        return new ActivityCertificateConfigBinding(inflater.inflate(R.layout.activity_certificate_config, null, false));
    }
}
