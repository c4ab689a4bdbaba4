/*
 * Gives the activity_filtering_disable root and five of its views as final fields: back and close
 * image buttons, a code field and two buttons. Each is found by id once when inflate builds the
 * binding, and the private constructor leaves inflate as the only way in.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for activity_filtering_disable: the disable code and the button that switches filtering off or on.
 */
public final class ActivityFilteringDisableBinding implements ViewBinding {
    public final View rootView;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final EditText disableContentCodeField;
    public final Button submitButton;
    public final Button disableContentButton;

    /**
     * Lookups search only under the inflated root, and a missing id leaves that field null.
     */
    private ActivityFilteringDisableBinding(View root) {
        this.rootView = root;
        this.backButton = root.findViewById(R.id.back_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.disableContentCodeField = root.findViewById(R.id.disable_content_code_field);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.disableContentButton = root.findViewById(R.id.disable_content_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilteringDisableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is detached until the caller attaches it.
        return new ActivityFilteringDisableBinding(inflater.inflate(R.layout.activity_filtering_disable, null, false));
    }
}
