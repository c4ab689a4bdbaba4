package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.EventDao
import app.data.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppsRepository(private val appsDao: EventDao) {
    /**
     * Read once at construction; getAppsLiveData always hands out this same instance.
     */
    private val appsLiveData = appsDao.oldEvents

    fun getAppsLiveData(): LiveData<List<AppInfo>> {
        return appsLiveData
    }

    fun getAppsByName(name: String) = appsDao.getEventsByPackage(name)

    fun getBlockedApps() = appsDao.blockedEvents
    fun getAllApps() = appsDao.allEvents
    fun getErrorApps() = appsDao.errorEvents
    fun getInfoApps() = appsDao.infoEvents
    fun getPendingApps() = appsDao.pendingEvents
    fun getLatestApps() = appsDao.latestEvents
    fun getRecentApps() = appsDao.recentEvents
    fun getFailedApps() = appsDao.failedEvents
    fun getDebugApps() = appsDao.debugEvents
    fun getArchivedApps() = appsDao.archivedEvents
    fun getWarningApps() = appsDao.warningEvents
    fun getAllowedApps() = appsDao.allowedEvents

    /**
     * Runs on the calling thread, unlike insertApp.
     */
    fun deleteApp(app: String) {
        appsDao.deleteByPackage(app)
    }

    /**
     * The insert runs on the IO dispatcher outside any caller scope; the returned Job is the only
     * way to await it.
     */
    fun insertApp(app: AppInfo) = GlobalScope.launch(Dispatchers.IO) {
        appsDao.insert(app)
    }

    /**
     * Runs on the calling thread, unlike insertApp.
     */
    fun clearApps() {
        appsDao.deleteAll()
    }
}
