// Stand-in for the Samsung Knox SDK class EnterpriseDeviceManager, written from this app's
// call sites. It is not Samsung's code.
package com.samsung.android.knox;

import android.content.Context;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import com.samsung.android.knox.application.ApplicationPolicy;
import com.samsung.android.knox.devicesecurity.DeviceSecurityPolicy;
import com.samsung.android.knox.keystore.CertificateProvisioning;
import com.samsung.android.knox.lockscreen.LockscreenOverlay;
import com.samsung.android.knox.multiuser.MultiUserManager;
import com.samsung.android.knox.net.GlobalProxy;
import com.samsung.android.knox.net.apn.ApnSettingsPolicy;
import com.samsung.android.knox.net.firewall.Firewall;
import com.samsung.android.knox.net.wifi.WifiPolicy;
import com.samsung.android.knox.restriction.RestrictionPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per process, so every getInstance caller sees the same kept state. The policy
 * objects it hands out are also created once.
 */
public class EnterpriseDeviceManager {

    private static final EnterpriseDeviceManager INSTANCE = new EnterpriseDeviceManager();

    // It stands for a Samsung device with Knox: the API level such a device reports, above the
    // minimums of Splash and of the APN edit. A test's own setting can lower it.
    private static int apiLevel = 33;

    private final ApplicationPolicy applicationPolicy = new ApplicationPolicy();
    private final WifiPolicy wifiPolicy = new WifiPolicy();
    private final GlobalProxy globalProxy = new GlobalProxy();
    private final Firewall firewall = new Firewall();
    private final LockscreenOverlay lockscreenOverlay = new LockscreenOverlay();
    private final RestrictionPolicy restrictionPolicy = new RestrictionPolicy();
    private final MultiUserManager multiUserManager = new MultiUserManager();
    private final DeviceSecurityPolicy deviceSecurityPolicy = new DeviceSecurityPolicy();
    private final CertificateProvisioning certificateProvisioning = new CertificateProvisioning();
    private final ApnSettingsPolicy apnSettingsPolicy = new ApnSettingsPolicy();

    private boolean adminRemovable = true;
    private final Map<String, Boolean> adminRemovableByPackage = new HashMap<>();

    private EnterpriseDeviceManager() {
    }

    public static EnterpriseDeviceManager getInstance(Context context) {
        return INSTANCE;
    }

    public static int getAPILevel() {
        return apiLevel;
    }

    /** Only a test's own setting changes the reported level. */
    public static void setAPILevelForTest(int level) {
        apiLevel = level;
    }

    public ApplicationPolicy getApplicationPolicy() {
        return applicationPolicy;
    }

    public WifiPolicy getWifiPolicy() {
        return wifiPolicy;
    }

    public GlobalProxy getGlobalProxy() {
        return globalProxy;
    }

    public Firewall getFirewall() {
        return firewall;
    }

    public LockscreenOverlay getLockscreenOverlay() {
        return lockscreenOverlay;
    }

    public RestrictionPolicy getRestrictionPolicy() {
        return restrictionPolicy;
    }

    public MultiUserManager getMultiUserManager() {
        return multiUserManager;
    }

    public DeviceSecurityPolicy getDeviceSecurityPolicy() {
        return deviceSecurityPolicy;
    }

    public CertificateProvisioning getCertificateProvisioning() {
        return certificateProvisioning;
    }

    public ApnSettingsPolicy getApnSettingsPolicy() {
        return apnSettingsPolicy;
    }

    // Like Knox, the policies are handed out, and their calls are refused before the licence is
    // active (KnoxEnterpriseLicenseManager.enforceActive), as are these.
    public boolean getAdminRemovable() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return adminRemovable;
    }

    public boolean setAdminRemovable(boolean removable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        adminRemovable = removable;
        return true;
    }

    public boolean setAdminRemovable(boolean removable, String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        adminRemovableByPackage.put(packageName, removable);
        return true;
    }
}
