// Stand-in for the Samsung Knox SDK class DeviceSecurityPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.devicesecurity;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wipes nothing. Each wipe request is kept with the flags it was given.
 */
public class DeviceSecurityPolicy {

    private final List<Integer> wipeRequests = new ArrayList<>();

    public DeviceSecurityPolicy() {
    }

    /** Read-back for a run: the flags of each wipe requested, in order. */
    public List<Integer> getWipeRequests() {
        return new ArrayList<>(wipeRequests);
    }

    public boolean wipeDevice(int flags) {
        KnoxEnterpriseLicenseManager.enforceActive();
        wipeRequests.add(flags);
        return true;
    }
}
