package app.repository

import app.data.dao.ManagedAppDao
import app.data.model.ManagedApp

class ManagedAppsRepository(private val managedAppDao: ManagedAppDao) {
    val managedAppList: List<ManagedApp>
        get() = managedAppDao.getAll()

    fun saveManagedApp(app: ManagedApp) {
        managedAppDao.insert(app)
    }

    fun clearManagedApps() {
        managedAppDao.deleteAll()
    }
}
