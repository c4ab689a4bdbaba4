package com.samsung.android.knox;

/**
 * Stand-in for the Samsung Knox SDK's EnterpriseDeviceManager, not the vendor's code. This host
 * has no Knox, so it reports API level 0.
 */
public class EnterpriseDeviceManager {

    public static int getAPILevel() {
        return 0;
    }
}
