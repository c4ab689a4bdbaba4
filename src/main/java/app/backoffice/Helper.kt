package app.backoffice

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.backoffice.workers.KeysManager
import app.backoffice.workers.PolicyManager
import app.data.model.AppInfo
import app.data.model.ManagedApp
import app.data.model.PolicyConfig
import app.network.MdmApiClient
import app.network.api.MdmClientApi
import app.prefs.GlobalSharedPreferences
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.ui.activities.NoInternet
import com.pelmerio.mdm.ui.activities.NotSupportedDevice
import com.pelmerio.mdm.ui.activities.SetupManager
import com.samsung.android.knox.license.EnterpriseLicenseManager
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import mdm.policy.DevicePolicyController
import mdm.policy.LgPolicyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's central facade. Members come in with the files that call them.
 */
class Helper {

    fun isCredentialsRegistered(): Boolean {
        return GlobalSharedPreferences.instance.getBoolean(CREDENTIALS_REGISTERED, false)
    }

    fun setCredentialsRegistered(registered: Boolean) {
        GlobalSharedPreferences.instance.putBoolean2(CREDENTIALS_REGISTERED, registered)
    }

    /**
     * Points the device's proxy at the local filtering proxy through the vendor's API; the SSL
     * state and the retry count pick the local port as DevicePolicyController.applyProxyMode does.
     */
    fun handleVendorOrdering(isSslInstalled: Boolean, retryCount: Int) {
        when {
            isVendor("samsung") -> DevicePolicyController().applyProxyMode(isSslInstalled, retryCount)
            isVendor("lg") -> LgPolicyManager().applyProxy()
        }
    }

    /** Removes another app from the device (setup's migration removes the earlier client). */
    fun uninstallApp(packageName: String): Boolean {
        return DevicePolicyController().uninstallApp(packageName)
    }

    /**
     * Starts the core service that runs the local filtering proxy. Left open until that service
     * is in the build.
     */
    fun startCoreService() {
    }

    fun isSetupComplete(): Boolean {
        return AppDatabase.setupRepository.getAllSettings().firstOrNull()?.setupComplete == true
    }

    /** Shows the activity in the language chosen in the app's settings, if one was chosen. */
    fun applyLanguage(activity: Activity) {
        val language = GlobalSharedPreferences.instance.getString(LANGUAGE, "")
        if (language.isEmpty()) {
            return
        }
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = activity.resources.configuration
        configuration.setLocale(locale)
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }

    /** The Knox API level of a Samsung device. */
    fun getVendorFlag(): Int {
        return DevicePolicyController().getKnoxApiLevel()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Asks the back end for this install's keys and stores those it gives. */
    suspend fun storeKeys() {
        val details = AppDatabase.appDetailsRepository.getAppDetails() ?: return
        val keys = KeysManager()
        keys.getKey("uKey").takeIf { it != "error" }?.let { details.uKey = it }
        keys.getKey("pKey").takeIf { it != "error" }?.let { details.pKey = it }
        keys.getKey("tKey").takeIf { it != "error" }?.let { details.tKey = it }
        keys.getKey("dKey").takeIf { it != "error" }?.let { details.dKey = it }
        keys.getKey("sKey").takeIf { it != "error" }?.let { details.sKey = it }
        AppDatabase.appDetailsRepository.insertAppDetails(details)
    }

    /** Whether the stored policy marks this device's IMEI as shared with another device. */
    fun isDuplicateImei(): Boolean {
        return currentPolicy()?.duplicateImei == true
    }

    /** The stored policy's firewall entries: 0 allow, 1 deny, 2 redirect, 3 redirect exceptions. */
    fun loadEntriesByType(type: Int): List<String?>? {
        val policy = currentPolicy() ?: return null
        return when (type) {
            0 -> policy.fireallow
            1 -> policy.firedeny
            2 -> policy.fireredirect
            3 -> policy.fireredirectexception
            else -> null
        }
    }

    /** Copies the device's wallpaper to a file for the lock-screen overlay: its path, or "error". */
    fun copyWallpaperAndGetPath(): String {
        return try {
            val wallpaper = WallpaperManager.getInstance(PelmerioApp.context).drawable ?: return "error"
            val bitmap = Bitmap.createBitmap(wallpaper.intrinsicWidth.coerceAtLeast(1), wallpaper.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            wallpaper.setBounds(0, 0, bitmap.width, bitmap.height)
            wallpaper.draw(Canvas(bitmap))
            val file = File(PelmerioApp.context.filesDir, "wallpaper.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.path
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Wallpaper copy failed", e)
            "error"
        }
    }

    /** The package of the earlier client installed on this device, if any. */
    fun findMatchingPackage(): String? {
        return SettingsHolder.packageNames.firstOrNull {
            try {
                PelmerioApp.context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /** Tells the back end why this device stopped being managed (admin removed, Knox inactive). */
    fun sendStopReport(reason: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val report = File(PelmerioApp.context.cacheDir, "stop_report.json")
            report.writeText(Gson().toJson(mapOf(
                "reason" to reason,
                "package" to PelmerioApp.context.packageName,
                "androidId" to AppDatabase.appDetailsRepository.getAppDetails()?.androidID,
                "time" to System.currentTimeMillis()
            )))
            FileUploader().upload(report, "reports", ReportSendCallback(report))
        }
    }

    /**
     * Fetches this device's policy from the back end, stores it, and applies the stored policy
     * through the device's vendor controller. A failed fetch applies the policy stored before.
     */
    fun updateAndApplyPolicy(reason: String) {
        try {
            val api = MdmApiClient.retrofit!!.create(MdmClientApi::class.java)
            val response = api.getPolicy(PelmerioApp.context.packageName, reason).execute()
            val policy = response.body()
            if (response.isSuccessful && policy != null) {
                AppDatabase.policyRepository.insertPolicyConfig(policy)
            } else {
                AppLogger.error(AppLogger.callerTag(), "Policy not received ($reason): ${response.code()}")
            }
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Policy request failed ($reason)", e)
        }
        PolicyManager().applyConfig()
    }

    /**
     * Asks Samsung's licence server to activate Knox with this install's key (the key from the
     * back end, else the app config's); the answer arrives at ReceiverLicense.
     */
    fun activateKnox(afterMigration: Boolean) {
        AppLogger.debug(AppLogger.callerTag(), "Activating Knox (after migration: $afterMigration)")
        KnoxEnterpriseLicenseManager.getInstance(PelmerioApp.context).activateLicense(licenseKey())
    }

    /** The same through the older licence, for devices with an older Knox. */
    fun activateBackwardsCompatibleKnox(afterMigration: Boolean) {
        AppLogger.debug(AppLogger.callerTag(), "Activating backwards compatible Knox (after migration: $afterMigration)")
        EnterpriseLicenseManager.getInstance(PelmerioApp.context).activateLicense(licenseKey())
    }

    private fun licenseKey(): String {
        return AppDatabase.appDetailsRepository.getAppDetails()?.sKey
            ?: AppDatabase.configRepository.currentConfig?.sKey ?: ""
    }

    /** The app-control mode last applied (whitelist, uninstall, install_allow). */
    fun getAppMode(): String? {
        return GlobalSharedPreferences.instance.getString(APP_MODE, "").ifEmpty { null }
    }

    fun setAppMode(mode: String) {
        GlobalSharedPreferences.instance.putString2(APP_MODE, mode)
    }

    /** Installed apps: flag 0 lists the apps the user installed, 2 the system's own apps. */
    fun listInstalledApps(flag: Int): List<AppInfo> {
        val packageManager = PelmerioApp.context.packageManager
        return packageManager.getInstalledApplications(0)
            .filter { ((it.flags and ApplicationInfo.FLAG_SYSTEM) != 0) == (flag == 2) }
            .map {
                AppInfo(it.packageName, it.enabled, packageManager.getApplicationLabel(it).toString(),
                    packageManager.getPackageInfo(it.packageName, 0).versionName, if (flag == 2) 0 else 1)
            }
    }

    /** Enables or disables each app as listed, through Knox on Samsung devices. */
    fun applyAppList(appList: List<ManagedApp>) {
        if (isVendor("samsung")) {
            DevicePolicyController().applyAppStatusList(appList)
        }
    }

    private fun currentPolicy(): PolicyConfig? {
        return AppDatabase.policyRepository.getAllPolicyConfigs().firstOrNull()
    }

    fun setSetupComplete(complete: Boolean) {
        val settings = AppDatabase.setupRepository.getSettings()
        settings.setup_complete = complete
        AppDatabase.setupRepository.saveSettings(settings)
    }

    /** The region chosen, or detected, during setup. */
    fun setLocation(location: String) {
        GlobalSharedPreferences.instance.putString2(DEVICE_LOCATION, location)
    }

    fun getDeviceLocation(): String {
        return GlobalSharedPreferences.instance.getString(DEVICE_LOCATION, "")
    }

    /** Makes the region the device's country profile, which the server region screen and reports read. */
    fun applyCountryProfile(region: String) {
        GlobalSharedPreferences.instance.putString2(CURRENT_COUNTRY, region)
    }

    /** Keeps a named setting, such as the migration status, in the app's preferences. */
    fun saveSetting(name: String, value: String) {
        GlobalSharedPreferences.instance.putString2(name, value)
    }

    /** Shows a message in a bar of the given colours, for a Snackbar duration. */
    fun showStyledDialog(activity: Activity, text: String, duration: Int, @ColorRes backgroundColor: Int, @ColorRes textColor: Int) {
        val bar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, text, duration)
        bar.view.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
        bar.setTextColor(ContextCompat.getColor(activity, textColor))
        bar.show()
    }

    fun openNotSupportedDevice() {
        openScreen(Intent(PelmerioApp.context, NotSupportedDevice::class.java))
    }

    fun openNoInternet() {
        openScreen(Intent(PelmerioApp.context, NoInternet::class.java))
    }

    fun openSetup() {
        openScreen(Intent(PelmerioApp.context, SetupManager::class.java))
    }

    fun openDashboard() {
        openScreen(Intent().setClassName(PelmerioApp.context, DASHBOARD_SCREEN))
    }

    private fun openScreen(intent: Intent) {
        PelmerioApp.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The setup path this device takes: 1 on Samsung, whose device API step asks for the Knox
     * permission; 3 on devices with no such step. The same number picks that step's layout.
     */
    object Codec {
        fun getMode(): Int {
            return if (isVendor("samsung")) 1 else 3
        }

        fun getFragmentLayout(): Int = getMode()
    }

    companion object {
        const val CREDENTIALS_REGISTERED = "credentialsRegistered"
        const val LANGUAGE = "language"
        const val APP_MODE = "appMode"
        const val DEVICE_LOCATION = "deviceLocation"
        const val CURRENT_COUNTRY = "currentCountry"
        const val DASHBOARD_SCREEN = "com.pelmerio.mdm.ui.activities.DashboardManager"

        @JvmField
        val codec = Codec

        @JvmStatic
        fun layoutType(): Int = codec.getFragmentLayout()

        /** Whether the device's brand or maker is this vendor (lower case, e.g. "samsung"). */
        fun isVendor(name: String): Boolean {
            return Build.BRAND.lowercase().contains(name) || Build.MANUFACTURER.lowercase().contains(name)
        }
    }
}
