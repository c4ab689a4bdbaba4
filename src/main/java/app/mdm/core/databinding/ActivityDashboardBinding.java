package app.mdm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.dashboard.HomeContentBinding;
import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for activity_dashboard: the login-info card above the dashboard's screens.
 */
public final class ActivityDashboardBinding implements ViewBinding {
    public final View rootView;
    public final HomeContentBinding layoutCredentials;

    public ActivityDashboardBinding(View rootView, HomeContentBinding layoutCredentials) {
        this.rootView = rootView;
        this.layoutCredentials = layoutCredentials;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dashboard, null, false);
        return new ActivityDashboardBinding(root, HomeContentBinding.bind(root.findViewById(R.id.layout_credentials)));
    }
}
