/*
 * Tracks whether the app is an active device administrator. The system's enable and disable
 * callbacks write a deviceAdmin flag into the stored setup settings. A disable also sends a stop
 * report, but only when credentials are registered. The companion looks up the DevicePolicyManager
 * and this receiver's ComponentName once, when it is first reached, and caches an isAdminActive
 * snapshot taken at that moment.
 */
package com.pelmerio.mdm.backoffice.receivers

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.repository.SetupSettingsRepository
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R

/**
 * Device admin receiver class to handle device admin state changes
 */
class DevAdminReceiver : DeviceAdminReceiver() {

    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        // Logged at error level, like the enable and disable events below.
        AppLogger.error(AppLogger.callerTag(), "User requested to disable device admin!")
        // warning shown to the user before device admin gets disabled
        return context.getString(R.string.device_admin_disable_requested_warning)
    }

    override fun onDisabled(context: Context, intent: Intent) {
        val settingsDao = AppDatabase.getInstance(PelmerioApp.context).setupSettingsDao()
        val setupRepository = SetupSettingsRepository(settingsDao)
        // getSettings returns the stored row, apply changes only deviceAdmin, and the same object
        // is saved back, so every other setting keeps the value just read.
        setupRepository.getSettings().apply {
            deviceAdmin = false
            setupRepository.saveSettings(this)
        }

        AppLogger.error(AppLogger.callerTag(), "Device admin disabled")
        // Helper is created twice; the stop report carries "devAdminDisabled" as its reason and is
        // skipped entirely for unregistered devices.
        if (Helper().isCredentialsRegistered())
            Helper().sendStopReport("devAdminDisabled")
    }

    override fun onEnabled(context: Context, intent: Intent) {
        val settingsDao = AppDatabase.getInstance(PelmerioApp.context).setupSettingsDao()
        val setupRepository = SetupSettingsRepository(settingsDao)
        setupRepository.getSettings().apply {
            deviceAdmin = true
            setupRepository.saveSettings(this)
        }

        AppLogger.error(AppLogger.callerTag(), "Device admin enabled")
    }

    companion object {
        val devicePolicyManager =
            PelmerioApp.context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager;
        val componentName = ComponentName(PelmerioApp.context, DevAdminReceiver::class.java)

        /**
         * Read once, when the companion initializes, and never refreshed, so it can disagree with
         * the live state after onEnabled or onDisabled; query devicePolicyManager for the current
         * answer.
         */
        val isAdminActive = devicePolicyManager.isAdminActive(componentName)

        /** The values above are set when the companion is first reached; this only reaches it. */
        fun init() {
        }

        /**
         * Matches any active admin whose package equals the one Helper finds, not just this
         * component; a null package or a null activeAdmins list gives false.
         */
        fun isPackageAdminActive(): Boolean {
            val packageName = Helper().findMatchingPackage()

            if (packageName != null) {
                return devicePolicyManager.activeAdmins?.any { it.packageName == packageName }
                    ?: false
            }
            return false
        }
    }
}
