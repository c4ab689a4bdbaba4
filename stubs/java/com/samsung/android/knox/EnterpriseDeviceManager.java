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

    // This stand-in is not a real Knox SDK, so it reports no API level.
    private static int apiLevel = 0;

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

    /** Like Knox, no policy is reachable before the licence is active. */
    private static <T> T licensed(T policy) {
        if (!KnoxEnterpriseLicenseManager.isLicenseActive()) {
            throw new SecurityException("Knox licence is not active");
        }
        return policy;
    }

    public static int getAPILevel() {
        return apiLevel;
    }

    public ApplicationPolicy getApplicationPolicy() {
        return licensed(applicationPolicy);
    }

    public WifiPolicy getWifiPolicy() {
        return licensed(wifiPolicy);
    }

    public GlobalProxy getGlobalProxy() {
        return licensed(globalProxy);
    }

    public Firewall getFirewall() {
        return licensed(firewall);
    }

    public LockscreenOverlay getLockscreenOverlay() {
        return licensed(lockscreenOverlay);
    }

    public RestrictionPolicy getRestrictionPolicy() {
        return licensed(restrictionPolicy);
    }

    public MultiUserManager getMultiUserManager() {
        return licensed(multiUserManager);
    }

    public DeviceSecurityPolicy getDeviceSecurityPolicy() {
        return licensed(deviceSecurityPolicy);
    }

    public CertificateProvisioning getCertificateProvisioning() {
        return licensed(certificateProvisioning);
    }

    public ApnSettingsPolicy getApnSettingsPolicy() {
        return licensed(apnSettingsPolicy);
    }

    public boolean getAdminRemovable() {
        return adminRemovable;
    }

    public boolean setAdminRemovable(boolean removable) {
        adminRemovable = removable;
        return true;
    }

    public boolean setAdminRemovable(boolean removable, String packageName) {
        adminRemovableByPackage.put(packageName, removable);
        return true;
    }
}
