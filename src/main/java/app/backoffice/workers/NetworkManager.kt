package app.backoffice.workers

import app.backoffice.AppLogger
import app.backoffice.FileUploader
import app.backoffice.Helper
import com.google.gson.Gson
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import java.io.File

/**
 * The device's network as the app sees it, and the reports it sends over it.
 */
class NetworkManager {

    /** The network gives no answer the app needs, such as no DNS server while offline. */
    class NetworkException(message: String) : Exception(message)

    /**
     * Reports this install's ids and keys, with the account and the disable code, to the back end
     * (its "uniquekeys" uploads).
     */
    fun sendUniqueKeys() {
        val details = AppDatabase.appDetailsRepository.getAppDetails()
        val report = File(PelmerioApp.context.cacheDir, "unique-keys.json")
        report.writeText(Gson().toJson(mapOf(
            "account" to Helper().getAccountName(), "code" to Helper().getSixDigitCode(),
            "androidId" to details?.androidID, "uKey" to details?.uKey, "pKey" to details?.pKey,
            "tKey" to details?.tKey, "dKey" to details?.dKey
        )))
        FileUploader().upload(report, "uniquekeys", object : FileUploader.UploadCallback {
            override fun onResult(success: Boolean) {
                AppLogger.debug(AppLogger.callerTag(), "Unique keys sent: $success")
            }
        })
    }
}
