/*
 * Gives the shadowed WifiManager one scan result with Wi-Fi on, opens the dashboard's Wi-Fi
 * screen, and checks its network list and its on/off switch. The row shows the SSID without its
 * surrounding spaces, and each switch click flips WifiManager's enabled state.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class WifiManagerTest {

    @Test
    @SuppressWarnings("deprecation")
    public void theScreenListsTheNetworksInRangeAndItsSwitchTurnsWifiOffAndOn() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ScanResult cafe = new ScanResult();
        // The spaces around the name are there on purpose: the row must read "Cafe", which shows
        // that the screen trims them.
        cafe.SSID = " Cafe ";
        cafe.BSSID = "00:11:22:33:44:55";
        cafe.level = -60;
        cafe.frequency = 2412;
        shadowOf(wifi).setScanResults(List.of(cafe));
        wifi.setWifiEnabled(true);

        DashboardManager dashboard = DashboardTest.openDashboard();
        DashboardTest.nav(dashboard).navigate(R.id.dashboardFragmentWifiManager);
        ShadowLooper.idleMainLooper();
        RecyclerView networks = dashboard.findViewById(R.id.rv_wifi_manager);
        // A RecyclerView creates no rows until it is measured and laid out. With no real window
        // here, the test does this by hand in a 480 by 1000 box so that row 0 exists for
        // getChildAt.
        networks.measure(0, 0);
        networks.layout(0, 0, 480, 1000);
        assertEquals("Cafe", ((TextView) networks.getChildAt(0).findViewById(R.id.tv_hotspot_name)).getText().toString());

        dashboard.findViewById(R.id.wifi_switch_status).performClick();
        // Two clicks show that the switch toggles both ways, starting from the enabled state set
        // above.
        assertFalse(wifi.isWifiEnabled());
        dashboard.findViewById(R.id.wifi_switch_status).performClick();
        assertTrue(wifi.isWifiEnabled());
    }
}
