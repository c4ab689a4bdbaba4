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
     * Assigned in the init block at the bottom, which runs before any method can be called.
     */
    private val appsRepository: AppsRepository

    fun getAppsLiveData(): LiveData<List<AppInfo>> {
        return appsRepository.getAppsLiveData()
    }

    fun getAppsByName(name: String) = appsRepository.getAppsByName(name)

    fun getBlockedApps() = appsRepository.getBlockedApps()
    fun getAllApps() = appsRepository.getAllApps()
    fun getErrorApps() = appsRepository.getErrorApps()
    fun getInfoApps() = appsRepository.getInfoApps()
    fun getPendingApps() = appsRepository.getPendingApps()
    fun getLatestApps() = appsRepository.getLatestApps()
    fun getRecentApps() = appsRepository.getRecentApps()
    fun getFailedApps() = appsRepository.getFailedApps()
    fun getDebugApps() = appsRepository.getDebugApps()
    fun getArchivedApps() = appsRepository.getArchivedApps()
    fun getWarningApps() = appsRepository.getWarningApps()
    fun getAllowedApps() = appsRepository.getAllowedApps()

    /**
     * insertApp already launches on GlobalScope, so this coroutine ends at once and clearing the
     * ViewModel does not cancel the insert.
     */
    fun insert(app: AppInfo) = viewModelScope.launch {
        appsRepository.insertApp(app)
    }
    /**
     * clearApps runs inside this coroutine, so it is tied to viewModelScope, unlike insert.
     */
    fun clearTable() = viewModelScope.launch {
        appsRepository.clearApps()
    }

    init {
        val appsDao = AppDatabase.getDatabase(application).managedActivitiesDao()
        appsRepository = AppsRepository(appsDao)
    }
}
