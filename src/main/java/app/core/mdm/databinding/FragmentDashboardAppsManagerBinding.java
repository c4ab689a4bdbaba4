/*
 * Keeps the root of fragment_dashboard_apps_manager and five of its views as final fields, each
 * found by id once when inflate builds the binding. The private constructor makes inflate the only
 * way to create one, and getRoot returns the root the fields were found under.
 */
package app.core.mdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_dashboard_apps_manager: the search box, the apps list with its spinner, the
 * settings button and the button that mails the selected apps.
 */
public final class FragmentDashboardAppsManagerBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchEditText;
    public final ImageButton applicationSettingsButton;
    public final ProgressBar pbAppsloader;
    public final RecyclerView rvAppsInfo;
    public final FloatingActionButton floatingActionButton;

    /**
     * Any id missing from the layout leaves its field null.
     */
    private FragmentDashboardAppsManagerBinding(View root) {
        this.rootView = root;
        this.searchEditText = root.findViewById(R.id.search_edit_text);
        this.applicationSettingsButton = root.findViewById(R.id.application_settings_button);
        this.pbAppsloader = root.findViewById(R.id.pb_appsloader);
        this.rvAppsInfo = root.findViewById(R.id.rv_apps_info);
        this.floatingActionButton = root.findViewById(R.id.floating_action_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardAppsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its XML layout parameters are not
        // applied until the caller adds it to a container.
        return new FragmentDashboardAppsManagerBinding(inflater.inflate(R.layout.fragment_dashboard_apps_manager, null, false));
    }
}
