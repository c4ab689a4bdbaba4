/*
 * Holds the root of fragment_dashboard_wifi_manager and a text view, a switch and a list from it,
 * each found once when inflate builds the binding. The private constructor leaves inflate as the
 * only way to get one.
 */
package app.core.client.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_dashboard_wifi_manager: the current network, the Wi-Fi switch and the
 * networks in range.
 */
public final class DashboardWifiManagerBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvHotspotName;
    public final SwitchCompat wifiSwitchStatus;
    public final RecyclerView rvWifiManager;

    /**
     * A lookup returns null if the layout has no view with that id, so a field can be null even
     * though it is final.
     */
    private DashboardWifiManagerBinding(View root) {
        this.rootView = root;
        this.tvHotspotName = root.findViewById(R.id.tv_hotspot_name);
        this.wifiSwitchStatus = root.findViewById(R.id.wifi_switch_status);
        this.rvWifiManager = root.findViewById(R.id.rv_wifi_manager);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardWifiManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root stays detached until the
        // caller adds it.
        return new DashboardWifiManagerBinding(inflater.inflate(R.layout.fragment_dashboard_wifi_manager, null, false));
    }
}
