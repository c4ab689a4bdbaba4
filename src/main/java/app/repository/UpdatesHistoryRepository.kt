/*
 * Gives access to update history records: all of them as LiveData, the latest of one type read
 * synchronously, and inserts launched on the IO dispatcher without waiting.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.UpdatesHistoryDao
import app.data.model.UpdatesHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdatesHistoryRepository(private val updatesHistoryDao: UpdatesHistoryDao) {
    fun getAllHistory(): LiveData<List<UpdatesHistoryEntity>> {
        return updatesHistoryDao.observeAll()
    }

    fun getRecordByType(type: String): UpdatesHistoryEntity? {
        return updatesHistoryDao.getLatest(type)
    }

    /**
     * The returned Job completes only after the row has been written.
     */
    fun insertRecord(record: UpdatesHistoryEntity) = GlobalScope.launch(Dispatchers.IO) {
        updatesHistoryDao.insert(record)
    }
}
