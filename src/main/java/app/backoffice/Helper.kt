package app.backoffice

import android.app.Activity
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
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
import android.net.Uri
import app.backoffice.workers.CertificateFetcher
import app.backoffice.workers.CredentialsManager
import app.backoffice.workers.KeysManager
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.PolicyManager
import app.backoffice.workers.UpdateChecker
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pelmerio.mdm.backoffice.workers.DownloadWorker
import app.data.model.AppInfo
import app.data.model.ManagedApp
import app.data.model.PolicyConfig
import app.data.model.UserDetailsEntity
import app.network.MdmApiClient
import app.network.api.MdmClientApi
import app.prefs.GlobalSharedPreferences
import app.support.info.SupportContact
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import com.pelmerio.mdm.ui.activities.DashboardManager
import com.pelmerio.mdm.ui.activities.NoInternet
import com.pelmerio.mdm.ui.activities.UpdatePopUp
import com.pelmerio.mdm.ui.activities.NotSupportedDevice
import com.pelmerio.mdm.ui.activities.SetupManager
import com.pelmerio.mdm.ui.activities.Splash
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver
import com.pelmerio.mdm.backoffice.services.CoreService
import com.samsung.android.knox.EnterpriseDeviceManager
import com.samsung.android.knox.license.EnterpriseLicenseManager
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import mdm.policy.DevicePolicyController
import mdm.policy.LgPolicyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's central facade. Members come in with the files that call them.
 */
class Helper {

    fun isCredentialsRegistered(): Boolean {
        return GlobalSharedPreferences.instance.getBoolean(CREDENTIALS_REGISTERED, false)
    }

    fun setCredentialsRegistered(registered: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(CREDENTIALS_REGISTERED, registered)
    }

    /**
     * Points the device's proxy at the local filtering proxy through the vendor's API; the SSL
     * state and the retry count pick the local port as DevicePolicyController.applyProxyMode does.
     */
    fun applyVendorProxy(isSslInstalled: Boolean, retryCount: Int) {
        when {
            isVendor("samsung") -> DevicePolicyController().applyProxyMode(isSslInstalled, retryCount)
            isVendor("lg") -> LgPolicyManager().applyProxy()
        }
    }

    /** Removes an app from the device: this MDM itself unless another package is named. */
    @JvmOverloads
    fun uninstallApp(packageName: String = PelmerioApp.context.packageName): Boolean {
        return DevicePolicyController().uninstallApp(packageName)
    }

    /** Starts the core service, which runs the local filtering proxy. */
    fun startCoreService() {
        PelmerioApp.context.startService(Intent(PelmerioApp.context, CoreService::class.java))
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
    fun getKnoxApiLevel(): Int {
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
        // The outcome is posted as ReturnPolicyResult: 0 a new policy, 1 the same again, 2 failed.
        var result = 2
        try {
            val api = MdmApiClient.retrofit!!.create(MdmClientApi::class.java)
            val response = api.getPolicy(PelmerioApp.context.packageName, reason).execute()
            val policy = response.body()
            if (response.isSuccessful && policy != null) {
                result = if (policy == currentPolicy()) 1 else 0
                AppDatabase.policyRepository.insertPolicyConfig(policy)
            } else {
                AppLogger.error(AppLogger.callerTag(), "Policy not received ($reason): ${response.code()}")
            }
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Policy request failed ($reason)", e)
        }
        EventBus.post(ReturnPolicyResult(result))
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
        GlobalSharedPreferences.instance.putString(APP_MODE, mode)
    }

    /** Installed apps: flag 0 lists the apps the user installed, 1 the system apps the user can
     * open, 2 all the system's own apps (hidden services too). */
    fun listInstalledApps(flag: Int): List<AppInfo> {
        val packageManager = PelmerioApp.context.packageManager
        return packageManager.getInstalledApplications(0)
            .filter {
                val system = (it.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                when (flag) {
                    0 -> !system
                    1 -> system && packageManager.getLaunchIntentForPackage(it.packageName) != null
                    else -> system
                }
            }
            .map {
                AppInfo(it.packageName, it.enabled, packageManager.getApplicationLabel(it).toString(),
                    packageManager.getPackageInfo(it.packageName, 0).versionName, if (flag == 0) 1 else 0)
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
        GlobalSharedPreferences.instance.putString(DEVICE_LOCATION, location)
    }

    fun getDeviceLocation(): String {
        return GlobalSharedPreferences.instance.getString(DEVICE_LOCATION, "")
    }

    fun getCurrentCountry(): String {
        return GlobalSharedPreferences.instance.getString(CURRENT_COUNTRY, "")
    }

    /** Opens the screen that downloads and installs this app's update. */
    fun showUpdatePopUp() {
        openScreen(Intent(PelmerioApp.context, UpdatePopUp::class.java))
    }

    /** Makes the region the device's country profile, which the server region screen and reports read. */
    fun applyCountryProfile(region: String) {
        GlobalSharedPreferences.instance.putString(CURRENT_COUNTRY, region)
    }

    /** Keeps a named setting, such as the migration status, in the app's preferences. */
    fun saveSetting(name: String, value: String) {
        GlobalSharedPreferences.instance.putString(name, value)
    }

    fun getStringPreference(name: String): String {
        return GlobalSharedPreferences.instance.getString(name, "")
    }

    /**
     * Stores a numbered setting of this install's details: 7 the build type (update channel),
     * 11 whether the VPN is on.
     */
    fun saveSetting(setting: Int, value: Any) {
        val details = AppDatabase.appDetailsRepository.getAppDetails() ?: return
        when (setting) {
            7 -> details.buildType = value as String
            11 -> details.vpnAlwaysOn = value as Boolean
        }
        AppDatabase.appDetailsRepository.insertAppDetails(details)
    }

    /** Whether the dashboard has already opened the filtering login once by itself. */
    fun isInitialCredentialsDisplayed(): Boolean {
        return GlobalSharedPreferences.instance.getBoolean(INITIAL_CREDENTIALS_DISPLAYED, false)
    }

    fun setInitialCredentialsDisplay(displayed: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(INITIAL_CREDENTIALS_DISPLAYED, displayed)
    }

    /** The support phone, e-mail and website of the given app package. */
    fun getSupportInfo(packageName: String): SupportContact {
        return SettingsHolder.supportContacts[packageName] ?: SupportContact()
    }

    fun getWebsiteUrl(): String {
        return getSupportInfo(PelmerioApp.context.packageName).supportWebsite
    }

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    /** Lets the device admin be removed (true) or not; null names this app. */
    fun setAdminRemovable(removable: Boolean, packageName: String?): Boolean {
        return DevicePolicyController().setAdminRemovableForPackage(removable, packageName)
    }

    /** Lets the app be uninstalled (true) or not; null names this app. */
    fun setUninstallAllowed(uninstallable: Boolean, packageName: String?) {
        DevicePolicyController().setApplicationUninstallation(uninstallable, packageName)
    }

    /** The account this device is filtered under: the filtering user's name. */
    fun getAccountName(): String = getFilteringUser()

    /** The filtering account's user name, "" while none is stored. */
    fun getFilteringUser(): String {
        return AppDatabase.usersRepository.getUser().username ?: ""
    }

    /** Opens the user's mail app with a message to the given address. */
    fun sendEmail(address: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        openScreen(intent)
    }

    /** Checks the filtering account with the back end; the answer is posted as an event. */
    fun checkCredentials(username: String, password: String, verifyOnly: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            CredentialsManager().testCredentials(username, password, AuthResultHandler(verifyOnly))
        }
    }

    /** Whether the policy lets the user change the filtering credentials. */
    fun isChangeCredentialsAllowed(): Boolean? = currentPolicy()?.allowChangeCredentials

    fun getDebugButtonPermission(): Boolean? = currentPolicy()?.uiBtnDebugMode

    fun getPublicWifiButtonPermission(): Boolean? = currentPolicy()?.uiBtnPublicWifi

    fun getStoreButtonPermission(): Boolean? = currentPolicy()?.stateStore

    fun getUninstallButtonPermission(): Boolean? = currentPolicy()?.uiBtnUninstall

    fun getVpnButtonPermission(): Boolean? = currentPolicy()?.uiBtnVpn

    /** Whether the policy asks for the app's log file (see logFileLevel). */
    fun isLoggingEnabled(): Boolean = logFileLevel() != AppLogger.LogLevel.Off

    /** The level the policy's debug_log names for the app's log file; Off while it names none. */
    fun logFileLevel(): AppLogger.LogLevel {
        val named = currentPolicy()?.debugLog
        return AppLogger.LogLevel.values().firstOrNull { it.name.equals(named, ignoreCase = true) } ?: AppLogger.LogLevel.Off
    }

    /** A special build is one not installed as the device's MDM (the install's isMdm is false). */
    fun isSpecialBuild(): Boolean {
        return AppDatabase.appDetailsRepository.getAppDetails()?.isMdm == false
    }

    /** Fetches this app's SSL certificate from the back end and has it downloaded and installed. */
    fun fetchSslCertificate() {
        CertificateFetcher().fetchSslCertificate(CertDownloadCallback())
    }

    /** Uploads the app's log to the back end; the outcome is posted as ReturnLogsResult. */
    fun sendLogs() {
        GlobalScope.launch(Dispatchers.IO) {
            FileUploader().upload(AppLogger.getLogFile(), "logs", LogsUploadCallback())
        }
    }

    /**
     * Asks the captive-portal check address for its empty answer: 204 means open internet, any
     * other answer a captive portal; no answer at all is reported as no captive portal.
     */
    fun runCaptiveCheck() {
        GlobalScope.launch(Dispatchers.IO) {
            val code = try {
                OkHttpClient().newCall(Request.Builder().url(SettingsHolder.settings.captiveCheckUrl).build())
                    .execute().use { it.code() }
            } catch (e: Exception) {
                AppLogger.errorWithException(AppLogger.callerTag(), "Captive check failed", e)
                null
            }
            // The dashboard shows the result and navigates by it, so it is posted on the main thread.
            withContext(Dispatchers.Main) {
                when (code) {
                    null, HttpURLConnection.HTTP_NO_CONTENT -> CaptivePortalAbsent().run()
                    else -> CaptivePortalPresent().run()
                }
            }
        }
    }

    /** Whether the update server's last reported release is newer than this install. */
    fun isUpgradeAvailable(): Boolean = UpdateChecker().isUpgradeAvailable()

    /**
     * Downloads this app's release from the update server (the given file, else the one the last
     * update check stored) in the install's channel and installs it, showing the download on the
     * progress bar; onFailure runs when the download or the install fails.
     */
    fun updateApp(activity: AppCompatActivity, progressBar: ProgressBar?, releaseFile: String? = null, onFailure: () -> Unit) {
        installAppUpdate(releaseFile)
        if (progressBar != null) {
            WorkManager.getInstance(activity).getWorkInfosByTagLiveData("DWN_UPDATE").observe(activity, WorkProgressObserver<Unit>(progressBar, null, onFailure))
        }
    }

    /** Downloads and installs this app's release in the background (work tagged DWN_UPDATE). */
    @JvmOverloads
    fun installAppUpdate(releaseFile: String? = null) {
        val file = releaseFile ?: AppDatabase.updatesRepository.getAllUpdates().firstOrNull()?.build
        val channel = UpdateChecker().updateChannel()
        val url = "${SettingsHolder.settings.updateServer.baseUrl()}dl/mdm/${PelmerioApp.context.packageName}/$channel/$file"
        val request = OneTimeWorkRequestBuilder<DownloadWorker>().addTag("DWN_UPDATE")
            .setInputData(workDataOf("DOWNLOAD_URL" to url, "DOWNLOAD_TYPE" to "TYPE_APK")).build()
        WorkManager.getInstance(PelmerioApp.context).enqueue(request)
    }

    /** The app's language: 0 the system's, 1 English, 2 Hebrew, 3 French (applyLanguage uses it). */
    fun setLanguage(code: Int) {
        GlobalSharedPreferences.instance.putString(LANGUAGE, LANGUAGES[code])
    }

    fun getLanguageSelected(): Int {
        return LANGUAGES.indexOf(GlobalSharedPreferences.instance.getString(LANGUAGE, "")).coerceAtLeast(0)
    }

    /** Which apps the apps manager lists: 0 all, 1 system, 2 user apps. */
    fun setAppManagerVisibleApps(visible: Int) {
        GlobalSharedPreferences.instance.putInt(APPS_VISIBLE, visible)
    }

    fun getAppManagerVisibleApps(): Int = GlobalSharedPreferences.instance.getInt(APPS_VISIBLE, 0)

    /** What the apps manager sorts by: 0 the app name, 1 the package name. */
    fun setAppOrderBy(orderBy: Int) {
        GlobalSharedPreferences.instance.putInt(APPS_ORDER_BY, orderBy)
    }

    fun getAppManagerOrderBy(): Int = GlobalSharedPreferences.instance.getInt(APPS_ORDER_BY, 0)

    /** The apps manager's direction: 0 ascending, 1 descending. */
    fun setAppOrderByDisplay(direction: Int) {
        GlobalSharedPreferences.instance.putInt(APPS_ORDER_DISPLAY, direction)
    }

    fun getAppManagerOrderByDisplay(): Int = GlobalSharedPreferences.instance.getInt(APPS_ORDER_DISPLAY, 0)

    /** Whether the apps manager also lists hidden services. */
    fun setShowHiddenServices(show: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(SHOW_HIDDEN_SERVICES, show)
    }

    fun getShowHiddenServices(): Boolean = GlobalSharedPreferences.instance.getBoolean(SHOW_HIDDEN_SERVICES, false)

    /** Whether the user has switched filtering off for a while with the disable code. */
    fun isFilteringDisabled(): Boolean? {
        return GlobalSharedPreferences.instance.getBoolean(FILTERING_TEMP_DISABLED, false)
    }

    fun setFilteringTempDisabled(disabled: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(FILTERING_TEMP_DISABLED, disabled)
    }

    /** A new six-digit code for this disable, kept for the report that NetworkManager sends. */
    fun storeSixDigitCode() {
        GlobalSharedPreferences.instance.putString(SIX_DIGIT_CODE, (100000 + Random().nextInt(900000)).toString())
    }

    fun getSixDigitCode(): String = GlobalSharedPreferences.instance.getString(SIX_DIGIT_CODE, "")

    /** Takes the device's traffic off the filtering proxy through the vendor's API. */
    fun resetVendorProxy() {
        if (isVendor("samsung")) {
            DevicePolicyController().resetProxy()
        }
    }

    /** Opens the system screen where the user sets a new screen lock. */
    fun openSetNewPassword() {
        openScreen(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
    }

    /** The filtering proxy's host, which the portal login goes through (the app config's main host). */
    fun getFilteringProxyHost(): String = AppDatabase.configRepository.currentConfig?.mainHost ?: ""

    /** The filtering proxy's port, from the app config's main port. */
    fun getFilteringProxyPort(): Int = AppDatabase.configRepository.currentConfig?.mainPort?.toIntOrNull() ?: 0

    fun getFilteringPassword(): String {
        return AppDatabase.usersRepository.getUser().password ?: ""
    }

    /** Whether the SSL certificate of the filtering account has been installed. */
    fun getIsSecSetupComplete(): Boolean = GlobalSharedPreferences.instance.getBoolean(SEC_SETUP_COMPLETE, false)

    fun setIsSecSetupComplete(complete: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(SEC_SETUP_COMPLETE, complete)
    }

    /** Whether the screen lock set for the certificate install is still to be removed. */
    fun getIsPinRemovalNeeded(): Boolean = GlobalSharedPreferences.instance.getBoolean(PIN_REMOVAL_NEEDED, false)

    fun setIsPinRemovalNeeded(needed: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(PIN_REMOVAL_NEEDED, needed)
    }

    /**
     * Brings the device in line with the account just stored: fetches and applies its policy in
     * the background, telling the user so by a notification when notify is set.
     */
    fun syncAndNotify(notify: Boolean) {
        if (notify) {
            NotificationHelper().showNotification(PelmerioApp.context.getString(R.string.notification_title_control),
                PelmerioApp.context.getString(R.string.notification_content_policyConfig), R.drawable.notification_update)
        }
        GlobalScope.launch(Dispatchers.IO) {
            updateAndApplyPolicy("credentials")
        }
    }

    /** Whether the vendor's device-management API is active for this app (Knox on Samsung, LG's MDM on LG). */
    fun isSamsungOrLgDevice(): Boolean = when {
        // Knox refuses the calls its licence gates while the licence is not active.
        isVendor("samsung") -> try {
            EnterpriseDeviceManager.getInstance(PelmerioApp.context).adminRemovable
            true
        } catch (e: SecurityException) {
            false
        }
        // LG's MDM acts through this app's device administration.
        isVendor("lg") -> DevAdminReceiver.devicePolicyManager.isAdminActive(DevAdminReceiver.componentName)
        else -> false
    }

    /** Now, as the update history records it. */
    fun getFormattedDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    /** Minutes (1 to 60) before the background jobs start, so that devices do not all call at once. */
    fun randomDelay(): Long? = 1L + Random().nextInt(60)

    /** Whether the app is to be relaunched after its next update. */
    fun isRestartNeeded(): Boolean = GlobalSharedPreferences.instance.getBoolean(RESTART_NEEDED, false)

    fun setNeedRestart(needed: Boolean) {
        GlobalSharedPreferences.instance.putBoolean(RESTART_NEEDED, needed)
    }

    /** Whether the policy leaves GroupMe's media search on. */
    fun isGroupMeEnabled(): Boolean? = currentPolicy()?.groupmesearch

    /** Turns GroupMe's media search on or off through the vendor's API. */
    fun setGroupMeMediaSearchEnabled(enabled: Boolean?) {
        if (isVendor("samsung")) {
            DevicePolicyController().setGroupMeMediaSearchEnabled(enabled)
        }
    }

    /**
     * Moves the filtering server the back end names (server 0, the app config's main server):
     * each value given replaces the stored one.
     */
    fun updateCredentials(server: Int, host: String?, port: String?, cfgPath: String?) {
        val config = AppDatabase.configRepository.currentConfig
        if (server != 0 || config == null) {
            return
        }
        host?.let { config.main_host = it }
        port?.let { config.main_port = it }
        cfgPath?.let { config.main_cfg_path = it }
        // Stored at once, so that the next call reads this one's value.
        AppDatabase.getInstance().appConfigDao().insert(config)
    }

    fun openSplashScreen() {
        openScreen(Intent(PelmerioApp.context, Splash::class.java))
    }

    /** Gives up device administration, so that the user can uninstall the app. */
    fun removeAdmin() {
        DevAdminReceiver.devicePolicyManager.removeActiveAdmin(DevAdminReceiver.componentName)
    }

    /** Gives the Knox licence back; activateKnox asks for it again. */
    fun deactivateKnox() {
        KnoxEnterpriseLicenseManager.getInstance(PelmerioApp.context).deActivateLicense(licenseKey())
    }

    /** Wipes the device through the vendor's API (the back end's remote wipe). */
    fun wipeDevice() {
        when {
            isVendor("samsung") -> DevicePolicyController().wipeDevice()
            isVendor("lg") -> LgPolicyManager().wipeDevice()
        }
    }

    /** Keeps the messaging token the back end reaches this install by. */
    fun setFirebaseIdToDb(token: String) {
        val details = AppDatabase.appDetailsRepository.getAppDetails() ?: return
        details.fireID = token
        AppDatabase.appDetailsRepository.insertAppDetails(details)
    }

    /** Keeps the portal (primary) account. */
    fun saveCredentials(username: String, password: String) {
        AppDatabase.usersRepository.addUser(UserDetailsEntity(DefaultPolicyConfig.PRIMARY_ACCOUNT, username, password))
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
        openScreen(Intent(PelmerioApp.context, DashboardManager::class.java))
    }

    private fun openScreen(intent: Intent) {
        PelmerioApp.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The setup path this device takes: 1 on Samsung, whose device API step asks for the Knox
     * permission; 3 on devices with no such step. The same number picks that step's layout.
     */
    object SetupPath {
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
        const val INITIAL_CREDENTIALS_DISPLAYED = "initialCredentialsDisplayed"
        const val FILTERING_TEMP_DISABLED = "filteringTempDisabled"
        const val SIX_DIGIT_CODE = "sixDigitCode"
        const val APPS_VISIBLE = "appManagerVisibleApps"
        const val APPS_ORDER_BY = "appManagerOrderBy"
        const val APPS_ORDER_DISPLAY = "appManagerOrderByDisplay"
        const val SHOW_HIDDEN_SERVICES = "showHiddenServices"
        const val SEC_SETUP_COMPLETE = "secSetupComplete"
        const val PIN_REMOVAL_NEEDED = "pinRemovalNeeded"
        const val RESTART_NEEDED = "restartNeeded"
        /** The language codes by the number the settings screen stores ("" is the system's). */
        val LANGUAGES = listOf("", "en", "iw", "fr")

        @JvmField
        val setupPath = SetupPath

        @JvmStatic
        fun layoutType(): Int = setupPath.getFragmentLayout()

        /** Whether the device's brand or maker is this vendor (lower case, e.g. "samsung"). */
        fun isVendor(name: String): Boolean {
            return Build.BRAND.lowercase().contains(name) || Build.MANUFACTURER.lowercase().contains(name)
        }
    }
}
