/*
 * AppManager turns the stored app-control record into per-package enabled or disabled entries in
 * the managed-apps repository, then hands that repository list to Helper().applyAppList.
 * applyCurrentMode compares the stored mode with the one Helper reports. When they differ, it
 * first re-enables every managed app and empties the repository, then runs the routine for the
 * mode. Both mode routines call refreshLists first, so the three package lists match the stored
 * record and no longer hold this app's own package; each routine then writes that package as
 * enabled just before applying. The class also keeps app-info records and routes APK installs by
 * device brand.
 */
package app.backoffice.workers

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.backoffice.AppLogger
import app.backoffice.Helper
import mdm.policy.DevicePolicyController
import app.data.model.AppInfo
import app.data.model.ManagedApp
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import util.collections.CollectionUtils

class AppManager {

    /**
     * Replaced on every applyWhitelistMode run by the packages Helper().listInstalledApps(0)
     * returns; nothing else in this class reads it.
     */
    var appInfos = ArrayList<AppInfo>()
    /**
     * Reassigned by refreshLists to the stored record's list. applyWhitelistMode and
     * applyUninstallMode dereference this and blockedPackages with !!, so both must be non-null
     * after refreshLists.
     */
    var allowedPackages: ArrayList<String>? = ArrayList()
    var blockedPackages: MutableList<String>? = mutableListOf()
    /**
     * Read only by applyWhitelistMode, and only when it is called with false.
     */
    var restrictedPackages: MutableList<String>? = mutableListOf()
    /**
     * Read once, when the instance is built, so a later change to the stored record is not seen by
     * this instance. applyCurrentMode calls setAppMode(mode!!), so a null mode throws whenever it
     * differs from the mode Helper reports.
     */
    val mode: String? = AppDatabase.appControlRepository.appControl.appMode

    /**
     * Declared as a fun interface so callers of installApkAsync can pass a lambda.
     */
    fun interface InstallCallback {
        fun onResult(success: Boolean)
    }

    /**
     * Stores one app-info record for a package that was just installed: its package name, true,
     * its label, its version name, and 0 for a system app or 1 otherwise. If the package manager
     * cannot find the package, only an error is logged and nothing is stored.
     */
    fun addInstalledApp(packageName: String) {
        val packageManager = PelmerioApp.context.packageManager
        try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            // Bit test on the flags. For example, a preinstalled package with FLAG_SYSTEM set
            // gives true, and the record's last field becomes 0.
            val isSystemApp = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            val appInfo = AppInfo(
                applicationInfo.packageName,
                true,
                packageManager.getApplicationLabel(applicationInfo).toString(),
                packageManager.getPackageInfo(packageName, 0).versionName,
                if (isSystemApp) 0 else 1
            )
            AppDatabase.appInfoRepository.insertApp(appInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.error(AppLogger.callerTag(), "Could not find app even if just installed")
        }
    }

    fun clearAppInfos() {
        AppDatabase.appInfoRepository.clearApps()
    }

    /**
     * Each mode routine calls this first. The clear() calls act on the list objects held before
     * the new lists are assigned from the stored record.
     */
    fun refreshLists() {
        allowedPackages?.clear()
        blockedPackages?.clear()
        restrictedPackages?.clear()
        allowedPackages = AppDatabase.appControlRepository.appControl.allowedPackages
        blockedPackages = AppDatabase.appControlRepository.appControl.blockedPackages
        restrictedPackages = AppDatabase.appControlRepository.appControl.restrictedPackages
        // Takes this app's own package out of each list so the mode loops never write it. remove
        // drops only the first occurrence, so a second copy of the same entry would stay in the
        // list.
        if (allowedPackages?.contains(PelmerioApp.context.packageName) == true) {
            allowedPackages?.remove(PelmerioApp.context.packageName)
        }
        if (blockedPackages?.contains(PelmerioApp.context.packageName) == true) {
            blockedPackages?.remove(PelmerioApp.context.packageName)
        }
        if (restrictedPackages?.contains(PelmerioApp.context.packageName) == true) {
            restrictedPackages?.remove(PelmerioApp.context.packageName)
        }
    }

    /**
     * Its only effect is restoreForceAppList, which runs when the brand or the manufacturer string
     * contains the first lowercase literal. contains is case-sensitive, so a capitalised
     * occurrence does not match. The second branch performs no action.
     */
    fun installSslCertificateIfNeeded() {
        val targetBrand = Build.BRAND
        val targetMfc = Build.MANUFACTURER
        if (targetBrand.contains("samsung".lowercase(Locale.getDefault())) ||
            targetMfc.contains("samsung".lowercase(Locale.getDefault()))
        ) {
            DevicePolicyController().restoreForceAppList()
        }
        if (targetBrand.contains("lg".lowercase(Locale.getDefault())) ||
            targetMfc.contains("lg".lowercase(Locale.getDefault())) ||
            targetBrand.contains("lge".lowercase(Locale.getDefault())) ||
            targetMfc.contains("lge".lowercase(Locale.getDefault()))
        ) {
            // No LG specific handling
        }
    }

    /**
     * Example: the stored mode is "whitelist" and Helper reports "uninstall". The new mode is
     * saved, every managed app is re-enabled, the repository is cleared, and then
     * applyWhitelistMode(true) runs. "install_allow" runs the same routine with false, which also
     * disables the restricted packages. Any other mode value runs no routine.
     */
    fun applyCurrentMode() {
        if (Helper().getAppMode() != mode) {
            Helper().setAppMode(mode!!)
            AppLogger.debug(AppLogger.callerTag(), "App mode changed to $mode! Reviving apps!")
            AppLogger.debug(
                AppLogger.callerTag(),
                "App to restore before mode change: " + AppDatabase.managedAppsRepository.managedAppList + "!"
            )
            // Must run before clearManagedApps, because it re-enables the apps from the repository
            // entries that the clear removes.
            enableAllApps()
            AppDatabase.managedAppsRepository.clearManagedApps()
        } else {
            AppLogger.debug(
                AppLogger.callerTag(),
                "App mode did not change or initial set up! Continue with $mode"
            )
        }
        when (mode) {
            "whitelist" -> applyWhitelistMode(true)
            "uninstall" -> applyUninstallMode()
            "install_allow" -> applyWhitelistMode(false)
        }
    }

    /**
     * Runs on the Default dispatcher in GlobalScope, so the callback is invoked on a background
     * thread, and the returned Job can be used to cancel or join the work. On a brand match, the
     * callback gets the result of installOrUpdateApp, and a null apkFile throws inside the
     * coroutine. On any other device the callback gets true and nothing is installed.
     */
    fun installApkAsync(apkFile: File?, isUpdate: Boolean, callback: InstallCallback): Job {
        return GlobalScope.launch(Dispatchers.Default) {
            val targetBrand = Build.BRAND
            val targetMfc = Build.MANUFACTURER

            if (targetBrand.contains("samsung".lowercase(Locale.getDefault())) ||
                targetMfc.contains("samsung".lowercase(Locale.getDefault()))
            ) {
                callback.onResult(
                    DevicePolicyController().installOrUpdateApp(
                        apkFile!!,
                        isUpdate
                    )
                )
            } else {
                if (targetBrand.contains("lg".lowercase(Locale.getDefault())) ||
                    targetMfc.contains("lg".lowercase(Locale.getDefault())) ||
                    targetBrand.contains("lge".lowercase(Locale.getDefault())) ||
                    targetMfc.contains("lge".lowercase(Locale.getDefault()))
                ) {
                    // No LG specific handling
                }
                callback.onResult(true)
            }
        }
    }


    /**
     * Scans the full list of installed applications, fetched with flags 0, and compares package
     * names exactly.
     */
    fun isPackageInstalled(targetPackage: String): Boolean {
        return PelmerioApp.context.packageManager.getInstalledApplications(0)
            .firstOrNull { it.packageName == targetPackage } != null
    }

    /**
     * Rebuilds the managed app list: blocked apps, installed apps and Google Play apps
     * outside the allowed list are disabled, allowed apps and this app are enabled.
     * @param includeRestrictedApps false to also disable the restricted packages
     */
    @Synchronized
    fun applyWhitelistMode(includeRestrictedApps: Boolean) {
        refreshLists()
        val managedAllGooglePlayApps: MutableList<String> = ArrayList()
        for (healthApp in AppDatabase.managedAppsRepository.managedAllGooglePlayApps) {
            managedAllGooglePlayApps.add(healthApp.packageName)
        }
        val managedGooglePlayAppsToBePreserved: MutableList<String> = ArrayList()
        for (healthApp in AppDatabase.managedAppsRepository.managedGooglePlayAppsToBePreserved) {
            managedGooglePlayAppsToBePreserved.add(healthApp.packageName)
        }
        // Preserved store-managed apps are written as enabled unless they are blocked.
        for (packageName in managedGooglePlayAppsToBePreserved) {
            if (!blockedPackages!!.contains(packageName)) {
                AppDatabase.managedAppsRepository.saveManagedApp(
                    ManagedApp(
                        packageName,
                        true
                    )
                )
            }
        }
        for (packageName in blockedPackages!!) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
        }
        // Store-managed apps that are not on the allowed list are written as disabled.
        for (packageName in managedAllGooglePlayApps) {
            if (!allowedPackages!!.contains(packageName)) {
                AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
            }
        }
        val installedApps: MutableList<String> = ArrayList()
        appInfos = ArrayList(Helper().listInstalledApps(0))
        for (appInfo in appInfos) {
            installedApps.add(appInfo.packageName)
        }
        // Every package that listInstalledApps(0) returns is written as disabled here. The
        // allowed-list loop and the own-package save that follow write their packages as enabled
        // again.
        for (packageName in installedApps) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
        }
        if (!includeRestrictedApps) {
            if (restrictedPackages != null) {
                for (packageName in restrictedPackages!!) {
                    AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
                }
            }
        }
        for (packageName in allowedPackages!!) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, true))
        }
        // This app's own package was removed from the lists by refreshLists and is written as
        // enabled here, after every disable loop.
        AppDatabase.managedAppsRepository.saveManagedApp(
            ManagedApp(
                PelmerioApp.context.packageName,
                true
            )
        )
        val managedAppList = AppDatabase.managedAppsRepository.managedAppList
        AppLogger.error(
            AppLogger.callerTag(),
            "AO - List: $managedAppList \n"
        )
        Helper().applyAppList(managedAppList)
    }

    @Synchronized
    fun applyUninstallMode() {
        refreshLists()
        // Snapshot taken before any save. Both state scans below read this snapshot, not the
        // entries changed by the first loop.
        val allManagedApps = AppDatabase.managedAppsRepository.managedAppList
        val disabledApps: MutableList<String> = ArrayList()
        disabledApps.clear()
        val enabledApps: MutableList<String> = ArrayList()
        enabledApps.clear()
        // Example: the snapshot holds (a,false) and (b,true), and b is blocked. a is saved as
        // enabled, because it is not blocked, and b is saved as disabled.
        if (CollectionUtils.isNotEmpty(allManagedApps)) {
            for (healthApp in allManagedApps) {
                // An entry with a null state is counted in neither list.
                if (healthApp.packageState == false) {
                    disabledApps.add(healthApp.packageName)
                }
            }
            for (packageName in disabledApps) {
                if (!blockedPackages!!.contains(packageName)) {
                    AppDatabase.managedAppsRepository.saveManagedApp(
                        ManagedApp(
                            packageName,
                            true
                        )
                    )
                }
            }
            for (healthApp in allManagedApps) {
                if (healthApp.packageState == true) {
                    enabledApps.add(healthApp.packageName)
                }
            }
            for (packageName in enabledApps) {
                if (blockedPackages!!.contains(packageName)) {
                    AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
                }
            }
        }
        // After the reconciliation, every blocked package is written as disabled, then every
        // allowed package as enabled, then this app's own package as enabled.
        for (packageName in blockedPackages!!) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, false))
        }
        for (packageName in allowedPackages!!) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(packageName, true))
        }
        AppDatabase.managedAppsRepository.saveManagedApp(
            ManagedApp(
                PelmerioApp.context.packageName,
                true
            )
        )
        val managedAppList = AppDatabase.managedAppsRepository.managedAppList
        AppLogger.error(
            AppLogger.callerTag(),
            "GM - List: $managedAppList \n"
        )
        Helper().applyAppList(managedAppList)
    }

    /**
     * Inserts the records from both listInstalledApps calls, with arguments 0 and 2. A package
     * that appears in both lists is inserted twice.
     */
    fun restoreInstalledApps() {
        for (appInfo in Helper().listInstalledApps(0) + Helper().listInstalledApps(2)) {
            AppDatabase.appInfoRepository.insertApp(appInfo)
        }
    }

    fun removeAppInfo(packageName: String) {
        AppDatabase.appInfoRepository.deleteApp(packageName)
    }

    /**
     * Writes every repository entry as enabled, then reads the list again so that applyAppList
     * gets the updated states.
     */
    fun enableAllApps() {
        for (healthApp in AppDatabase.managedAppsRepository.managedAppList) {
            AppDatabase.managedAppsRepository.saveManagedApp(ManagedApp(healthApp.packageName, true))
        }
        Helper().applyAppList(AppDatabase.managedAppsRepository.managedAppList)
    }
}
