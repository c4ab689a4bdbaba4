package app.repository

import app.data.dao.AppDetailsDao
import app.data.model.AppDetails

/**
 * The details of this install (ids, keys, build type, device info), row id 0.
 */
class DeviceInfoRepository(private val appDetailsDao: AppDetailsDao) {

    fun getAppDetails(): AppDetails? {
        return appDetailsDao.getConfig()
    }

    fun getAllAppDetails(): List<AppDetails> {
        return appDetailsDao.getAll()
    }

    fun insertAppDetails(appDetails: AppDetails) {
        appDetailsDao.insert(appDetails)
    }
}
