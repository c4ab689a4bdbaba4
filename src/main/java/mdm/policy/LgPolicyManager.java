/*
 * Applies device-management policies through an LGMDMManager and a device-admin ComponentName:
 * certificate install, a global proxy aimed at a loopback port, allow/deny switches for
 * device-admin removal, USB debugging, hotspot, factory reset, multi-user, OS update, safe mode
 * and unknown or unsigned sources, and a device wipe. Each policy method calls initComponents
 * first (reapplyProxy through applyProxy), which refreshes the shared lgManager and adminComponent
 * fields, so callers need no setup step. Most setters read the current setting, compare it with
 * the requested value and write only on a mismatch, skipping manager calls when lgManager is null.
 * Outcomes are reported through AppLogger, and for certificates also through an EventBus event.
 */
package mdm.policy;

import android.content.ComponentName;
import android.net.ProxyInfo;

import com.lge.mdm.LGMDMManager;
import com.lge.mdm.config.LGMDMAppDetails;
import com.pelmerio.mdm.PelmerioApp;
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver;

import app.backoffice.AppLogger;
import app.backoffice.DefaultPolicyConfig;
import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.ReturnSSLCertInstall;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Holds only the three public fields, which are filled by initComponents and applyProxy rather
 * than by the constructor.
 */
public final class LgPolicyManager {
    /**
     * Reassigned by initComponents on every policy call; it stays null while getInstance has never
     * succeeded, and then every method skips its manager calls.
     */
    public LGMDMManager lgManager;
    /**
     * Passed as the admin argument to the manager's getter and setter calls; refreshed together
     * with lgManager.
     */
    public ComponentName adminComponent;
    /**
     * Built on the first applyProxy call and reused afterwards, so the port picked then is kept
     * for later calls unless this public field is reassigned.
     */
    public ProxyInfo proxyInfo;

    public LgPolicyManager() {
    }

    /**
     * Fetches the manager and the admin component again on each call. Any exception is logged and
     * swallowed, and fields already assigned keep their values: if getInstance succeeds but the
     * receiver's init throws, lgManager is fresh while adminComponent keeps its earlier value,
     * null on the first call.
     */
    public final void initComponents() {
        try {
            lgManager = LGMDMManager.getInstance();
            DevAdminReceiver.Companion companion = DevAdminReceiver.Companion;
            companion.init();
            adminComponent = companion.getComponentName();
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception while creating components");
        }
    }

    /**
     * Reads the whole file into memory and passes the bytes to the manager under a fixed file
     * name. Only a result of 1 posts ReturnSSLCertInstall(true); any other result, or a null
     * manager, only logs and posts nothing. A read error or a manager exception posts
     * ReturnSSLCertInstall(false), so listeners see false only when something threw.
     */
    public final void installCert(File path) {
        initComponents();
        try {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.debug(appLogger.callerTag(), "LG - Install certificate from " + path);
            // Stays null when lgManager is null, so the log line shows null and no event follows.
            Integer num = null;
            byte[] certificate = FilesKt.readBytes(path);
            LGMDMManager manager = lgManager;
            if (manager != null) {
                num = manager.installCertificate(adminComponent, certificate, "certificate.crt");
            }
            appLogger.debug(appLogger.callerTag(), "LG - Install certificate result: " + num);
            // The null test comes first, so a missing manager never reaches the unboxing of num.
            if (num != null && num.intValue() == 1) {
                EventBus.INSTANCE.post(new ReturnSSLCertInstall(true));
            }
        } catch (Exception e) {
            AppLogger appLogger2 = AppLogger.INSTANCE;
            appLogger2.error(appLogger2.callerTag(), "LG - Error while installing certificate!");
            e.printStackTrace();
            EventBus.INSTANCE.post(new ReturnSSLCertInstall(false));
        }
    }

    /**
     * Sets a global proxy to a loopback endpoint through the manager and returns the manager's
     * answer. The duplicate-IMEI flag is read and DefaultPolicyConfig is refreshed on every call,
     * but the flag only affects the result while proxyInfo is still null. Returns false when the
     * manager call throws, and also when lgManager is null: value is then null, unboxing it throws
     * NullPointerException, and the catch returns false.
     */
    public final boolean applyProxy() {
        initComponents();
        Helper helper = new Helper();
        DefaultPolicyConfig policy = DefaultPolicyConfig.INSTANCE;
        boolean isDuplicateImei = helper.isDuplicateImei();
        policy.refresh();
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debug(appLogger.callerTag(), "Applying proxy mode");
        // local proxy endpoint, the port depends on the helper's flag
        if (proxyInfo == null) {
            proxyInfo = ProxyInfo.buildDirectProxy("127.0.0.1", !isDuplicateImei ? 23435 : 23445);
        }
        boolean result = false;
        try {
            LGMDMManager manager = lgManager;
            Boolean value = manager != null ? Boolean.valueOf(manager.setEnforceGlobalProxy(adminComponent, proxyInfo)) : null;
            appLogger.error(appLogger.callerTag(), "Proxy setup result: " + value);
            return value.booleanValue();
        } catch (Exception e2) {
            AppLogger errorLogger = AppLogger.INSTANCE;
            errorLogger.error(errorLogger.callerTag(), "Error while setting proxy");
            e2.printStackTrace();
            return result;
        }
    }

    /**
     * Always reports support, whatever lgManager currently holds.
     */
    public final boolean isSupported() {
        return true;
    }

    /**
     * Compares the current allow-remove-device-admin flag for this app's package with the argument
     * and writes only on a mismatch: a true reading with false requested disallows removal (logged
     * as lockdown enabled), and a false reading with true requested allows it (logged as lockdown
     * disabled). The read runs before the try, so an exception from getAllowRemoveDeviceAdmin
     * reaches the caller.
     */
    public final void setDeviceAdminLockdown(Boolean isRemoveAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        // The package name read here is the same one later passed to setAllowRemoveDeviceAdmin.
        Boolean current = manager != null ? Boolean.valueOf(manager.getAllowRemoveDeviceAdmin(adminComponent, PelmerioApp.Companion.getInstance().getPackageName())) : null;
        try {
            // With lgManager null, current is null and unboxing it throws NullPointerException,
            // which the catch below logs; a null argument likewise throws when it is unboxed in
            // either branch.
            if (current.booleanValue()) {
                if (isRemoveAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Device admin lockdown already enabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowRemoveDeviceAdmin(adminComponent, isRemoveAllowed, PelmerioApp.Companion.getInstance().getPackageName());
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Device admin lockdown enabled!");
                }
            } else if (!current.booleanValue()) {
                if (isRemoveAllowed) {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowRemoveDeviceAdmin(adminComponent, isRemoveAllowed, PelmerioApp.Companion.getInstance().getPackageName());
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Device admin lockdown disabled!");
                } else {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Device admin lockdown already disabled!");
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
    }

    public final void setClearDataAllowed(Boolean isClearDataAllowed) {
        initComponents();
        new LGMDMAppDetails().canClearData();
    }

    /**
     * Uses Boolean.equals on the reading, so a null reading (no manager) matches neither branch
     * and nothing is written or logged. setAllowUSBDebugging is called only on a mismatch: a true
     * reading with false requested, or a false reading with true requested. The argument is
     * unboxed inside the try, so when a reading exists a null argument is caught and logged.
     */
    public final void setUsbDebuggingAllowed(Boolean isUsbAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean current = manager != null ? Boolean.valueOf(manager.getAllowUSBDebugging(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(current)) {
                if (isUsbAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "ADB already enabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUSBDebugging(adminComponent, isUsbAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "ADB enabled!");
                }
            } else if (Boolean.FALSE.equals(current)) {
                if (isUsbAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "ADB disabled!");
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUSBDebugging(adminComponent, isUsbAllowed);
                    }
                } else {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "ADB already disabled!");
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
    }


    /**
     * Delegates to applyProxy and drops its result; because proxyInfo is cached, it sets the same
     * endpoint chosen on the first application again.
     */
    public final void reapplyProxy() {
        applyProxy();
    }

    /**
     * Writes setAllowHotspot only when the reading differs from the argument, and a null reading
     * skips both branches. For example, a false reading with true requested calls
     * setAllowHotspot(true), while a false reading with false requested only logs.
     */
    public final void setHotspotAllowed(Boolean isHotspotAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean current = manager != null ? Boolean.valueOf(manager.getAllowHotspot(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(current)) {
                if (isHotspotAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Hotspot already allowed!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowHotspot(adminComponent, isHotspotAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Hotspot allowed!");
                }
            } else if (Boolean.FALSE.equals(current)) {
                if (isHotspotAllowed) {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowHotspot(adminComponent, isHotspotAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Hotspot denied!");
                } else {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Hotspot already denied!");
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
    }

    /**
     * Drives two separate manager settings from one argument: software data wipe and hardware
     * factory reset. Both are read before either is changed, outside any try, so an exception from
     * either getter reaches the caller. Each is written only when its own reading differs from the
     * argument, and a null reading leaves that setting untouched.
     */
    public final void setFactoryResetAllowed(Boolean isResetAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean wipeDataAllowed = manager != null ? Boolean.valueOf(manager.getAllowWipeData(adminComponent)) : null;
        LGMDMManager hardwareManager = lgManager;
        Boolean hardwareResetAllowed = hardwareManager != null ? Boolean.valueOf(hardwareManager.getAllowHardwareFactoryreset(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(wipeDataAllowed)) {
                if (isResetAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Factory reset software already enabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowWipeData(adminComponent, isResetAllowed);
                    }
                }
            } else if (Boolean.FALSE.equals(wipeDataAllowed)) {
                if (!isResetAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Factory reset software already disabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowWipeData(adminComponent, isResetAllowed);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
        // Runs in its own try even if the software block threw. For example, a false software
        // reading and a true hardware reading with false requested write only the hardware
        // setting.
        try {
            if (Boolean.TRUE.equals(hardwareResetAllowed)) {
                if (isResetAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Factory reset hardware already enabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowHardwareFactoryreset(adminComponent, isResetAllowed);
                    }
                }
            } else if (Boolean.FALSE.equals(hardwareResetAllowed)) {
                if (!isResetAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Factory reset hardware already disabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowHardwareFactoryreset(adminComponent, isResetAllowed);
                    }
                }
            }
        } catch (Exception e2) {
            AppLogger appLogger2 = AppLogger.INSTANCE;
            appLogger2.error(appLogger2.callerTag(), "Exception: " + e2);
        }
    }

    /**
     * Passes 0 to wipeData and does nothing when lgManager is null. Only SecurityException is
     * caught and logged; any other exception propagates to the caller.
     */
    public final void wipeDevice() {
        initComponents();
        try {
            LGMDMManager manager = lgManager;
            if (manager != null) {
                manager.wipeData(0);
            }
        } catch (SecurityException e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "SecurityException while wiping device: " + e);
        }
    }

    /**
     * setAllowMultiUser is called only for a true reading with false requested or a false reading
     * with true requested, and a null reading does nothing. A successful write adds no log line,
     * unlike the hotspot and OS update setters.
     */
    public final void setMultiUserAllowed(Boolean isMultiUserAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean current = manager != null ? Boolean.valueOf(manager.getAllowMultiUser(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(current)) {
                if (isMultiUserAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Multiuser already enabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowMultiUser(adminComponent, isMultiUserAllowed);
                    }
                }
            } else if (Boolean.FALSE.equals(current)) {
                if (!isMultiUserAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Multiuser already disabled!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowMultiUser(adminComponent, isMultiUserAllowed);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
    }

    /**
     * Follows the hotspot pattern for setAllowOSUpdate: at most one write, on a mismatch, a debug
     * line in each non-null case, and nothing for a null reading.
     */
    public final void setOsUpdateAllowed(Boolean isOsUpdateAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean current = manager != null ? Boolean.valueOf(manager.getAllowOSUpdate(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(current)) {
                if (isOsUpdateAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "OTA update already allowed!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowOSUpdate(adminComponent, isOsUpdateAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "OTA update allowed!");
                }
            } else if (Boolean.FALSE.equals(current)) {
                if (isOsUpdateAllowed) {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowOSUpdate(adminComponent, isOsUpdateAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "OTA update denied!");
                } else {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "OTA update already denied!");
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
    }

    /**
     * Branches on the argument rather than on the reading and returns right after an attempted
     * write, so the already-enabled or already-disabled message is logged only when the reading
     * equals the argument. The getAllowSafeMode read sits outside any try, so its exceptions reach
     * the caller.
     */
    public final void setSafeModeAllowed(Boolean isSafeModeAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean allowSafeMode = manager != null ? Boolean.valueOf(manager.getAllowSafeMode(adminComponent)) : null;
        // Only the setAllowSafeMode calls are inside a try. A null reading (no manager) is not
        // taken as the wanted state, and a null argument matches neither branch and does nothing.
        if (Boolean.TRUE.equals(isSafeModeAllowed)) {
            // With lgManager null the reading is null, so this path is taken and logs the switch
            // message, but the null check on target skips the write.
            if (!Boolean.TRUE.equals(allowSafeMode)) {
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Safe mode will switch to enable!");
                try {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowSafeMode(adminComponent, isSafeModeAllowed);
                    }
                } catch (Exception e) {
                    AppLogger appLogger = AppLogger.INSTANCE;
                    // The message carries both values, for example "true from false" when enabling
                    // over a false reading, or "true from null" when the reading was missing.
                    appLogger.error(appLogger.callerTag(), "Error while setting safemode to: " + isSafeModeAllowed + " from " + allowSafeMode);
                }
                return;
            }
            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Safe mode already enabled!");
        } else if (Boolean.FALSE.equals(isSafeModeAllowed)) {
            // Mirrors the enable path: a true or null reading leads here, and only a false reading
            // falls through to the already-disabled message.
            if (!Boolean.FALSE.equals(allowSafeMode)) {
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Safe mode will switch to disable!");
                try {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowSafeMode(adminComponent, isSafeModeAllowed);
                    }
                } catch (Exception e) {
                    AppLogger appLogger = AppLogger.INSTANCE;
                    appLogger.error(appLogger.callerTag(), "Error while setting safemode to: " + isSafeModeAllowed + " from " + allowSafeMode);
                }
                return;
            }
            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Safe mode already disabled!");
        }
    }


    /**
     * One argument drives two settings, unknown-source installation and unsigned applications,
     * both read up front outside any try. Each is handled in its own try block, so an exception in
     * the first does not skip the second. A setting is written only when its reading differs from
     * the argument, and a null reading leaves it untouched.
     */
    public final void setUnknownSourcesAllowed(Boolean isUnknownSourcesAllowed) {
        initComponents();
        LGMDMManager manager = lgManager;
        Boolean allowUnknownSourceInstallation = manager != null ? Boolean.valueOf(manager.getAllowUnknownSourceInstallation(adminComponent)) : null;
        LGMDMManager unsignedManager = lgManager;
        Boolean allowUnsignedApplication = unsignedManager != null ? Boolean.valueOf(unsignedManager.getAllowUnsignedApplication(adminComponent)) : null;
        try {
            if (Boolean.TRUE.equals(allowUnknownSourceInstallation)) {
                if (isUnknownSourcesAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unknown sources already allowed!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUnknownSourceInstallation(adminComponent, isUnknownSourcesAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unknown sources allowed!");
                }
            } else if (Boolean.FALSE.equals(allowUnknownSourceInstallation)) {
                if (isUnknownSourcesAllowed) {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUnknownSourceInstallation(adminComponent, isUnknownSourcesAllowed);
                    }
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unknown sources already denied!");
                } else {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unknown sources already denied!");
                }
            }
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.error(appLogger.callerTag(), "Exception: " + e);
        }
        // Runs even if the unknown-source block threw. For example, readings of true (unknown
        // sources) and false (unsigned) with true requested write only the unsigned setting, to
        // true.
        try {
            if (Boolean.TRUE.equals(allowUnsignedApplication)) {
                if (isUnknownSourcesAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unsigned sources already allowed!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUnsignedApplication(adminComponent, isUnknownSourcesAllowed);
                    }
                }
            } else if (Boolean.FALSE.equals(allowUnsignedApplication)) {
                if (!isUnknownSourcesAllowed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Unsigned sources already denied!");
                } else {
                    LGMDMManager target = lgManager;
                    if (target != null) {
                        target.setAllowUnsignedApplication(adminComponent, isUnknownSourcesAllowed);
                    }
                }
            }
        } catch (Exception e2) {
            AppLogger appLogger2 = AppLogger.INSTANCE;
            appLogger2.error(appLogger2.callerTag(), "Exception: " + e2);
        }
    }
    public final void release() {

    }
}
