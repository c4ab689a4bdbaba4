// Stand-in for the LG MDM class LGMDMManager, written from this app's call sites. It is not
// LG's code.
package com.lge.mdm;

import android.content.ComponentName;
import android.net.ProxyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per process, so the app and a test see the same kept state. Nothing is
 * restricted until the app sets it. The admin component passed in is not checked.
 */
public class LGMDMManager {

    private static final LGMDMManager INSTANCE = new LGMDMManager();

    private final Map<String, byte[]> installedCertificates = new LinkedHashMap<>();
    private ProxyInfo globalProxy;
    private final Map<String, Boolean> allowRemoveDeviceAdmin = new HashMap<>();
    private boolean allowUsbDebugging = true;
    private boolean allowHotspot = true;
    private boolean allowWipeData = true;
    private boolean allowHardwareFactoryreset = true;
    private boolean allowMultiUser = true;
    private boolean allowOsUpdate = true;
    private boolean allowSafeMode = true;
    private boolean allowUnknownSourceInstallation = true;
    private boolean allowUnsignedApplication = true;
    private final List<Integer> wipeRequests = new ArrayList<>();

    private LGMDMManager() {
    }

    public static LGMDMManager getInstance() {
        return INSTANCE;
    }

    // Returns 1 once the certificate is kept under the given name.
    public int installCertificate(ComponentName admin, byte[] certificate, String name) {
        if (certificate == null || name == null) {
            return 0;
        }
        installedCertificates.put(name, certificate.clone());
        return 1;
    }

    /** Read-back for a run: the certificate kept under that name, null if none. */
    public byte[] getInstalledCertificate(String name) {
        return installedCertificates.get(name);
    }

    /** Read-back for a run: the flags of each wipe requested, in order. */
    public List<Integer> getWipeRequests() {
        return new ArrayList<>(wipeRequests);
    }

    /** Read-back for a run: the global proxy the app enforced. */
    public ProxyInfo getEnforcedGlobalProxy() {
        return globalProxy;
    }

    public boolean setEnforceGlobalProxy(ComponentName admin, ProxyInfo proxy) {
        globalProxy = proxy;
        return true;
    }

    public boolean getAllowRemoveDeviceAdmin(ComponentName admin, String packageName) {
        Boolean allowed = allowRemoveDeviceAdmin.get(packageName);
        return allowed == null || allowed;
    }

    public boolean setAllowRemoveDeviceAdmin(ComponentName admin, boolean allow, String packageName) {
        allowRemoveDeviceAdmin.put(packageName, allow);
        return true;
    }

    public boolean getAllowUSBDebugging(ComponentName admin) {
        return allowUsbDebugging;
    }

    public boolean setAllowUSBDebugging(ComponentName admin, boolean allow) {
        allowUsbDebugging = allow;
        return true;
    }

    public boolean getAllowHotspot(ComponentName admin) {
        return allowHotspot;
    }

    public boolean setAllowHotspot(ComponentName admin, boolean allow) {
        allowHotspot = allow;
        return true;
    }

    public boolean getAllowWipeData(ComponentName admin) {
        return allowWipeData;
    }

    public boolean setAllowWipeData(ComponentName admin, boolean allow) {
        allowWipeData = allow;
        return true;
    }

    public boolean getAllowHardwareFactoryreset(ComponentName admin) {
        return allowHardwareFactoryreset;
    }

    public boolean setAllowHardwareFactoryreset(ComponentName admin, boolean allow) {
        allowHardwareFactoryreset = allow;
        return true;
    }

    // Wipes nothing; the request is kept with its flags.
    public boolean wipeData(int flags) {
        wipeRequests.add(flags);
        return true;
    }

    public boolean getAllowMultiUser(ComponentName admin) {
        return allowMultiUser;
    }

    public boolean setAllowMultiUser(ComponentName admin, boolean allow) {
        allowMultiUser = allow;
        return true;
    }

    public boolean getAllowOSUpdate(ComponentName admin) {
        return allowOsUpdate;
    }

    public boolean setAllowOSUpdate(ComponentName admin, boolean allow) {
        allowOsUpdate = allow;
        return true;
    }

    public boolean getAllowSafeMode(ComponentName admin) {
        return allowSafeMode;
    }

    public boolean setAllowSafeMode(ComponentName admin, boolean allow) {
        allowSafeMode = allow;
        return true;
    }

    public boolean getAllowUnknownSourceInstallation(ComponentName admin) {
        return allowUnknownSourceInstallation;
    }

    public boolean setAllowUnknownSourceInstallation(ComponentName admin, boolean allow) {
        allowUnknownSourceInstallation = allow;
        return true;
    }

    public boolean getAllowUnsignedApplication(ComponentName admin) {
        return allowUnsignedApplication;
    }

    public boolean setAllowUnsignedApplication(ComponentName admin, boolean allow) {
        allowUnsignedApplication = allow;
        return true;
    }
}
