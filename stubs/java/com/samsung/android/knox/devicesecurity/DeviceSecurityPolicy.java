// Stand-in for the Samsung Knox SDK class DeviceSecurityPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.devicesecurity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wipes nothing. Each wipe request is kept with the flags it was given.
 */
public class DeviceSecurityPolicy {

    private final List<Integer> wipeRequests = new ArrayList<>();

    public DeviceSecurityPolicy() {
    }

    public boolean wipeDevice(int flags) {
        wipeRequests.add(flags);
        return true;
    }
}
