/*
 * Backs the apps manager dashboard screen. It builds its own AppsRepository from the app database
 * in init and exposes that repository's app queries unchanged, one method per sort order and app
 * type. Inserts and table clears are started from viewModelScope.
 */
package ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.data.model.AppInfo
import app.repository.AppsRepository
import com.pelmerio.mdm.db.AppDatabase
import kotlinx.coroutines.launch

class DashboardFragmentAppsManagerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This is set only in the init block below, which runs during construction before any method
     * can be called.
     */
    private val appsRepository: AppsRepository

    fun getAppsLiveData(): LiveData<List<AppInfo>> {
        return appsRepository.getAppsLiveData()
    }

    fun getAppsByName(name: String) = appsRepository.getAppsByName(name)

    fun getAllByNameAsc() = appsRepository.getAllByNameAsc()
    fun getAllByNameDesc() = appsRepository.getAllByNameDesc()
    fun getAllByPackageAsc() = appsRepository.getAllByPackageAsc()
    fun getAllByPackageDesc() = appsRepository.getAllByPackageDesc()
    fun getSystemByNameAsc() = appsRepository.getSystemByNameAsc()
    fun getSystemByNameDesc() = appsRepository.getSystemByNameDesc()
    fun getSystemByPackageAsc() = appsRepository.getSystemByPackageAsc()
    fun getSystemByPackageDesc() = appsRepository.getSystemByPackageDesc()
    fun getUserByNameAsc() = appsRepository.getUserByNameAsc()
    fun getUserByNameDesc() = appsRepository.getUserByNameDesc()
    fun getUserByPackageAsc() = appsRepository.getUserByPackageAsc()
    fun getUserByPackageDesc() = appsRepository.getUserByPackageDesc()

    /**
     * Leaving viewModelScope does not stop the write. insertApp launches its own GlobalScope job,
     * and this coroutine ends as soon as that job is started.
     */
    fun insert(app: AppInfo) = viewModelScope.launch {
        appsRepository.insertApp(app)
    }
    /**
     * Unlike insert, the delete runs inside this coroutine itself, so it uses viewModelScope's
     * dispatcher rather than IO.
     */
    fun clearTable() = viewModelScope.launch {
        appsRepository.clearApps()
    }

    init {
        val appsDao = AppDatabase.getDatabase(application).appDao()
        appsRepository = AppsRepository(appsDao)
    }
}
