package app.backoffice.workers

import app.backoffice.AppLogger
import app.network.MdmApiClient
import app.network.api.MdmClientApi
import okhttp3.Credentials

/**
 * Checks a filtering account with the management back end.
 */
class CredentialsManager {

    interface CredentialsCallback {
        fun onResult(isValid: Boolean)
    }

    /** The back end answers 200 for a known account; any other answer or a failure is invalid. */
    fun testCredentials(username: String, password: String, callback: CredentialsCallback) {
        val valid = try {
            MdmApiClient.retrofit!!.create(MdmClientApi::class.java)
                .testCredentials(Credentials.basic(username, password)).execute().isSuccessful
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Credentials check failed", e)
            false
        }
        callback.onResult(valid)
    }
}
