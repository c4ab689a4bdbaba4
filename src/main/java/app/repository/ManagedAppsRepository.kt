package app.repository

import app.data.dao.ManagedAppDao
import app.data.model.ManagedApp
import com.pelmerio.mdm.PelmerioApp

class ManagedAppsRepository(private val managedAppDao: ManagedAppDao) {
    val managedAppList: List<ManagedApp>
        get() = managedAppDao.getAll()

    /** The managed apps that were installed from Google Play. */
    val managedAllGooglePlayApps: List<ManagedApp>
        get() = managedAppList.filter { installerOf(it.packageName) == GOOGLE_PLAY }

    /** The managed Google Play apps that are enabled, which a change of mode keeps enabled. */
    val managedGooglePlayAppsToBePreserved: List<ManagedApp>
        get() = managedAllGooglePlayApps.filter { it.packageState == true }

    private fun installerOf(packageName: String): String? {
        return try {
            PelmerioApp.context.packageManager.getInstallerPackageName(packageName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun saveManagedApp(app: ManagedApp) {
        managedAppDao.insert(app)
    }

    fun clearManagedApps() {
        managedAppDao.deleteAll()
    }

    companion object {
        const val GOOGLE_PLAY = "com.android.vending"
    }
}
