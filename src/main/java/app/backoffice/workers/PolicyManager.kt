package app.backoffice.workers

import android.os.Build
import app.backoffice.AppLogger
import app.backoffice.Helper
import com.pelmerio.mdm.db.AppDatabase
import mdm.policy.DevicePolicyController
import mdm.policy.LgPolicyManager

/**
 * Applies the stored policy to the device through the controller of its vendor: Knox on Samsung,
 * LG MDM on LG. Other devices have no vendor API to apply it with.
 */
class PolicyManager {

    fun applyConfig() {
        val policy = AppDatabase.policyRepository.getAllPolicyConfigs().firstOrNull()
        if (policy == null) {
            AppLogger.error(AppLogger.callerTag(), "No policy stored to apply")
            return
        }
        AppLogger.fileLogLevel = Helper().logFileLevel()
        // The device's proxy first, through the vendor's API as every other caller sets it.
        Helper().applyVendorProxy(false, 0)
        when {
            Helper.isVendor("samsung") -> {
                val controller = DevicePolicyController()
                FirewallConfigurator().configure()
                controller.applyPreventStartList()
                controller.forceInstallApps()
                controller.setUsbDebugging(policy.allowAdb)
                controller.setUnknownSources(policy.allowAppUnknownSources)
                controller.setFactoryResetAllowed(policy.allowFactoryReset)
                controller.setSafeModeAllowed(policy.allowSafeMode)
                controller.setMultiUser(policy.allowMultiUser)
                controller.setDeviceAdminRemovable(policy.allowToggleDeviceAdmin)
                controller.setTetheringAllowed(policy.allowHotspot)
                controller.setOtaUpgradeAllowed(policy.otaupdate)
                controller.setSdCardAccess(policy.stateSdcard)
                controller.setWifiStateChangeAllowed(policy.stateWifi)
                controller.setClearDataAllowed(policy.allowClearAppData)
                // The APN protocol follows the policy's IP flags while the global proxy is on.
                controller.updateApnPolicy(policy.globalProxyOff?.not())
                if (policy.stateLockscreen == true) {
                    controller.applyLockscreenOverlay()
                }
                AppManager().applyCurrentMode()
            }
            Helper.isVendor("lg") -> {
                val controller = LgPolicyManager()
                controller.setUsbDebuggingAllowed(policy.allowAdb)
                controller.setUnknownSourcesAllowed(policy.allowAppUnknownSources)
                controller.setFactoryResetAllowed(policy.allowFactoryReset)
                controller.setSafeModeAllowed(policy.allowSafeMode)
                controller.setMultiUserAllowed(policy.allowMultiUser)
                controller.setDeviceAdminLockdown(policy.allowToggleDeviceAdmin)
                controller.setHotspotAllowed(policy.allowHotspot)
                controller.setOsUpdateAllowed(policy.otaupdate)
            }
            else -> AppLogger.info(AppLogger.callerTag(), "No vendor device policy on ${Build.MANUFACTURER}")
        }
    }
}
