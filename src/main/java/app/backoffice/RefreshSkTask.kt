/*
 * Stores the given app details through the database's app details repository when run.
 */
package app.backoffice

import app.data.model.AppDetails
import com.pelmerio.mdm.db.AppDatabase

class RefreshSkTask (private val appDetails: AppDetails) {

    suspend fun run() {
        AppDatabase.appDetailsRepository.insertAppDetails(this.appDetails)
    }
}
