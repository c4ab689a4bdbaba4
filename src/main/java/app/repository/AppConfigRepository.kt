/*
 * Wraps the app config DAO so callers can read the stored remote config synchronously, observe it
 * through one shared LiveData, or write it on the IO dispatcher.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.AppConfigDao
import app.data.model.AppConfigFromRemote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppConfigRepository(private val appConfigDao: AppConfigDao) {

    /**
     * This is obtained once at construction, so every caller of getConfigLiveData shares this same
     * observable.
     */
    private val configLiveData = appConfigDao.observeConfig()
    val currentConfig: AppConfigFromRemote?
        get() = appConfigDao.getConfig()
    val allConfigs: List<AppConfigFromRemote>
        get() = appConfigDao.getAll()

    fun getConfigLiveData(): LiveData<AppConfigFromRemote> {
        return configLiveData
    }

    fun insertRepo(config: AppConfigFromRemote) = GlobalScope.launch(Dispatchers.IO) {
        appConfigDao.insert(config)
    }
}
