package app.repository

import app.data.dao.UpdatesDao
import app.data.model.UpdatesEntity

/** The releases the update server reported; the newest check is the first row read. */
class UpdatesRepository(private val updatesDao: UpdatesDao) {

    fun getAllUpdates(): List<UpdatesEntity> {
        return updatesDao.getAll()
    }

    fun insertUpdates(updates: UpdatesEntity) {
        updatesDao.insert(updates)
    }
}
