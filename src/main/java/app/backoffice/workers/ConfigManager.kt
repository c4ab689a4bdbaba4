package app.backoffice.workers

import app.backoffice.AppLogger
import app.network.MdmApiClient
import app.network.api.MdmClientApi
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase

class ConfigManager {

    /**
     * Fetches this package's app configuration from the back end and stores it as the current one.
     * A failure is logged, leaves the stored configuration as it was and returns false.
     */
    suspend fun getAppConfig(): Boolean {
        try {
            val api = MdmApiClient.retrofit!!.create(MdmClientApi::class.java)
            val response = api.getAppConfig(PelmerioApp.context.packageName).execute()
            val config = response.body()?.data
            if (response.isSuccessful && config != null) {
                AppDatabase.configRepository.insertRepo(config).join()
                AppLogger.debug(AppLogger.callerTag(), "App config stored")
                return true
            } else {
                AppLogger.error(AppLogger.callerTag(), "App config not received: ${response.code()}")
            }
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "App config request failed", e)
        }
        return false
    }
}
