package app.backoffice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.backoffice.workers.KeysManager
import app.prefs.GlobalSharedPreferences
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.ui.activities.NoInternet
import com.pelmerio.mdm.ui.activities.NotSupportedDevice
import com.samsung.android.knox.EnterpriseDeviceManager
import java.util.Locale

/**
 * The app's central facade. Members come in with the files that call them.
 */
class Helper {

    fun isCredentialsRegistered(): Boolean {
        return GlobalSharedPreferences.instance.getBoolean(CREDENTIALS_REGISTERED, false)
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
        return EnterpriseDeviceManager.getAPILevel()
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

    fun openNotSupportedDevice() {
        openScreen(Intent(PelmerioApp.context, NotSupportedDevice::class.java))
    }

    fun openNoInternet() {
        openScreen(Intent(PelmerioApp.context, NoInternet::class.java))
    }

    fun openSetup() {
        openScreen(Intent().setClassName(PelmerioApp.context, SETUP_SCREEN))
    }

    fun openDashboard() {
        openScreen(Intent().setClassName(PelmerioApp.context, DASHBOARD_SCREEN))
    }

    private fun openScreen(intent: Intent) {
        PelmerioApp.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        const val CREDENTIALS_REGISTERED = "credentialsRegistered"
        const val LANGUAGE = "language"
        const val SETUP_SCREEN = "com.pelmerio.mdm.ui.activities.SetupManager"
        const val DASHBOARD_SCREEN = "com.pelmerio.mdm.ui.activities.DashboardManager"
    }
}
