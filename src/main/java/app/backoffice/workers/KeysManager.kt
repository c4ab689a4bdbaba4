/*
 * Fetches a named key from the keys endpoint of the shared API client, sending the user and
 * password from the build config, and returns the `val` of the first entry in the response data.
 */
package app.backoffice.workers

import app.backoffice.AppLogger
import app.network.MdmApiClient
import app.network.api.KeysApi
import com.pelmerio.mdm.mkadosh.BuildConfig

class KeysManager {
    /**
     * Every failure path ends in the same "error" string: a missing client (the null response
     * fails at `!!`), a non-success response, an empty data list or a thrown call. Callers
     * therefore cannot tell a failure apart from a key whose value is "error".
     */
    suspend fun getKey(key: String): String {
        var api = MdmApiClient.retrofit?.create(KeysApi::class.java)
        try {
            val response = api?.requestKey(
                BuildConfig.KEYS_USER, BuildConfig.KEYS_PASSWORD, key
            )
            try {
                if (response!!.isSuccessful) {
                    AppLogger.debug(AppLogger.callerTag(), "Key received!")
                    return response.body()!!.data[0].`val`
                } else {
                    AppLogger.error(AppLogger.callerTag(), "Error: ${response.message()}")
                    return "error"
                }
            } catch (e: Exception) {
                AppLogger.error(AppLogger.callerTag(), "Error: ${e.message}")
                e.printStackTrace()
                return "error"
            } catch (e: Throwable) {
                AppLogger.error(AppLogger.callerTag(), "Error, something went wrong")
                e.printStackTrace()
                return "error"
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception while sending keys!")
        }
        return "error"
    }
}
