/*
 * Passes app list queries straight to the DAO, offering twelve fixed orderings: all, system or
 * user apps, each sorted by name or by package. Inserts run on the IO dispatcher, while deletes
 * run on the caller's thread.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.AppDao
import app.data.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppsRepository(private val appsDao: AppDao) {
    /**
     * This is read once when the repository is built, and getAppsLiveData hands out this same
     * instance.
     */
    private val appsLiveData = appsDao.allByName

    fun getAppsLiveData(): LiveData<List<AppInfo>> {
        return appsLiveData
    }

    fun getAppsByName(name: String) = appsDao.searchApps(name)

    fun getAllByNameAsc() = appsDao.allByNameAsc
    fun getAllByNameDesc() = appsDao.allByNameDesc
    fun getAllByPackageAsc() = appsDao.allByPackageAsc
    fun getAllByPackageDesc() = appsDao.allByPackageDesc
    fun getSystemByNameAsc() = appsDao.systemByNameAsc
    fun getSystemByNameDesc() = appsDao.systemByNameDesc
    fun getSystemByPackageAsc() = appsDao.systemByPackageAsc
    fun getSystemByPackageDesc() = appsDao.systemByPackageDesc
    fun getUserByNameAsc() = appsDao.userByNameAsc
    fun getUserByNameDesc() = appsDao.userByNameDesc
    fun getUserByPackageAsc() = appsDao.userByPackageAsc
    fun getUserByPackageDesc() = appsDao.userByPackageDesc

    fun deleteApp(app: String) {
        appsDao.deleteByPackage(app)
    }

    /**
     * Returns the launched Job at once and the insert finishes later in GlobalScope, so callers
     * that need the row must wait on that Job.
     */
    fun insertApp(app: AppInfo) = GlobalScope.launch(Dispatchers.IO) {
        appsDao.insert(app)
    }

    fun clearApps() {
        appsDao.deleteAll()
    }
}
