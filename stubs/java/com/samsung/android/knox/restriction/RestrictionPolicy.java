// Stand-in for the Samsung Knox SDK class RestrictionPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.restriction;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

/**
 * Keeps each restriction as a boolean. Nothing is restricted until the app sets it. Obtain it
 * through EnterpriseDeviceManager.getRestrictionPolicy(), one instance per process.
 */
public class RestrictionPolicy {

    /**
     * Each setter below only stores its flag and always returns true. The Knox class applies the
     * restriction to the device and returns false when that fails.
     */
    private boolean usbDebuggingEnabled = true;
    private boolean nonMarketAppAllowed = true;
    private boolean factoryResetAllowed = true;
    private boolean safeModeAllowed = true;
    /**
     * This stub has no read-back for the camera flag, while the Knox class offers
     * isCameraEnabled(boolean).
     */
    private boolean cameraEnabled = true;
    private boolean tetheringEnabled = true;
    private boolean otaUpgradeAllowed = true;
    private boolean sdCardEnabled = true;

    public RestrictionPolicy() {
    }

    public boolean isUsbDebuggingEnabled() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return usbDebuggingEnabled;
    }

    public boolean setUsbDebuggingEnabled(boolean enable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        usbDebuggingEnabled = enable;
        return true;
    }

    public boolean isNonMarketAppAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return nonMarketAppAllowed;
    }

    public boolean setAllowNonMarketApps(boolean allow) {
        KnoxEnterpriseLicenseManager.enforceActive();
        nonMarketAppAllowed = allow;
        return true;
    }

    public boolean isFactoryResetAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return factoryResetAllowed;
    }

    public boolean allowFactoryReset(boolean allow) {
        KnoxEnterpriseLicenseManager.enforceActive();
        factoryResetAllowed = allow;
        return true;
    }

    public boolean isSafeModeAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return safeModeAllowed;
    }

    public boolean allowSafeMode(boolean allow) {
        KnoxEnterpriseLicenseManager.enforceActive();
        safeModeAllowed = allow;
        return true;
    }

    public boolean setCameraState(boolean enable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        cameraEnabled = enable;
        return true;
    }

    public boolean isTetheringEnabled() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return tetheringEnabled;
    }

    public boolean setTethering(boolean enable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        tetheringEnabled = enable;
        return true;
    }

    public boolean isOTAUpgradeAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return otaUpgradeAllowed;
    }

    public boolean allowOTAUpgrade(boolean allow) {
        KnoxEnterpriseLicenseManager.enforceActive();
        otaUpgradeAllowed = allow;
        return true;
    }

    public boolean isSdCardEnabled() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return sdCardEnabled;
    }

    public boolean setSdCardState(boolean enable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        sdCardEnabled = enable;
        return true;
    }
}
