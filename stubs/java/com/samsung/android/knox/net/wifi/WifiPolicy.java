// Stand-in for the Samsung Knox SDK class WifiPolicy, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net.wifi;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

public class WifiPolicy {

    // Nothing is restricted until the app sets it.
    private boolean wifiStateChangeAllowed = true;

    public WifiPolicy() {
    }

    public boolean isWifiStateChangeAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return wifiStateChangeAllowed;
    }

    public boolean setWifiStateChangeAllowed(boolean allowed) {
        KnoxEnterpriseLicenseManager.enforceActive();
        wifiStateChangeAllowed = allowed;
        return true;
    }
}
