// Stand-in for the Samsung Knox SDK class RestrictionPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.restriction;

/**
 * Keeps each restriction as a boolean. Nothing is restricted until the app sets it. Obtain it
 * through EnterpriseDeviceManager.getRestrictionPolicy(), one instance per process.
 */
public class RestrictionPolicy {

    private boolean usbDebuggingEnabled = true;
    private boolean nonMarketAppAllowed = true;
    private boolean factoryResetAllowed = true;
    private boolean safeModeAllowed = true;
    private boolean cameraEnabled = true;
    private boolean tetheringEnabled = true;
    private boolean otaUpgradeAllowed = true;
    private boolean sdCardEnabled = true;

    public RestrictionPolicy() {
    }

    public boolean isUsbDebuggingEnabled() {
        return usbDebuggingEnabled;
    }

    public boolean setUsbDebuggingEnabled(boolean enable) {
        usbDebuggingEnabled = enable;
        return true;
    }

    public boolean isNonMarketAppAllowed() {
        return nonMarketAppAllowed;
    }

    public boolean setAllowNonMarketApps(boolean allow) {
        nonMarketAppAllowed = allow;
        return true;
    }

    public boolean isFactoryResetAllowed() {
        return factoryResetAllowed;
    }

    public boolean allowFactoryReset(boolean allow) {
        factoryResetAllowed = allow;
        return true;
    }

    public boolean isSafeModeAllowed() {
        return safeModeAllowed;
    }

    public boolean allowSafeMode(boolean allow) {
        safeModeAllowed = allow;
        return true;
    }

    public boolean setCameraState(boolean enable) {
        cameraEnabled = enable;
        return true;
    }

    public boolean isTetheringEnabled() {
        return tetheringEnabled;
    }

    public boolean setTethering(boolean enable) {
        tetheringEnabled = enable;
        return true;
    }

    public boolean isOTAUpgradeAllowed() {
        return otaUpgradeAllowed;
    }

    public boolean allowOTAUpgrade(boolean allow) {
        otaUpgradeAllowed = allow;
        return true;
    }

    public boolean isSdCardEnabled() {
        return sdCardEnabled;
    }

    public boolean setSdCardState(boolean enable) {
        sdCardEnabled = enable;
        return true;
    }
}
