/*
 * Fetches update details for this package from a remote endpoint through Retrofit and stores them
 * in the updates table. It then decides whether the server's major version is newer than the
 * installed version. The channel sent with the request depends on the locally stored build type.
 * Results reach the caller asynchronously through UpdateCallback rather than as return values.
 */
package app.backoffice.workers

import android.os.Build
import app.backoffice.AppLogger
import app.data.model.UpdatesEntity
import app.network.MdmApiClient
import app.network.api.MdmClientApi
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateChecker() {

    /**
     * Reports to the callback exactly once through onDetailsFetched on every path.
     * onUpgradeChecked is called only after a successful response has been stored.
     */
    fun checkForUpdates(callback: UpdateCallback) {
        var updates_api: MdmClientApi? = null

        // If building the API throws, the endpoint is logged and updates_api stays null.
        try {
            updates_api =
                MdmApiClient.retrofit?.create(MdmClientApi::class.java)
        } catch (e: Exception) {
            AppLogger.error(
                tag = AppLogger.callerTag(), "Wrong domain received in config: ${
                    AppDatabase.configRepository.currentConfig!!.updateAppEndpoint!!
                }"
            )
        }

        // Also covers the case where MdmApiClient.retrofit itself is null.
        if (updates_api == null) {
            AppLogger.error(tag = AppLogger.callerTag(), "Error due to wrong updates endpoint")
            return callback.onDetailsFetched(false)
        }

        // Can be an empty string when the build type matches none of the known channels. The
        // request is still sent with that value.
        val channel = updateChannel()

        val domain = AppDatabase.configRepository.currentConfig!!.updateAppEndpoint!!
        AppLogger.debug(
            tag = AppLogger.callerTag(),
            "Looking for updates on $domain , ${PelmerioApp.applicationContext().packageName} and channel $channel"
        )

        // enqueue is asynchronous, so checkForUpdates returns before any callback fires.
        updates_api.getUpdateDetails(PelmerioApp.applicationContext().packageName, channel)
            .enqueue(object : Callback<UpdatesEntity> {
                override fun onResponse(
                    call: Call<UpdatesEntity>,
                    response: Response<UpdatesEntity>
                ) {

                    // Only 2xx responses take this branch. Other HTTP statuses go to the else
                    // branch below, not to onFailure.
                    if (response.isSuccessful) {
                        // Success is reported before the row is stored and before the version
                        // comparison runs.
                        callback.onDetailsFetched(true)
                        AppLogger.debug(
                            tag = AppLogger.callerTag(),
                            "Got update details from remote: $response; body: ${response.body()}"
                        )

                        // Each field is read null-safely, so a null body stores an entity whose
                        // provider, build and main are all null.
                        AppDatabase.updatesRepository.insertUpdates(
                            UpdatesEntity(
                                response.body()?.provider,
                                response.body()?.build,
                                response.body()?.main
                            )
                        )

                        // The result depends on what isUpgradeAvailable reads back as the first
                        // stored update row.
                        if (isUpgradeAvailable()) {
                            callback.onUpgradeChecked(true)
                        } else {
                            callback.onUpgradeChecked(false)
                        }
                    } else {
                        AppLogger.error(
                            tag = AppLogger.callerTag(),
                            "Failed to get update details from remote!"
                        )
                        callback.onDetailsFetched(false)
                    }
                }

                // Called for transport errors or exceptions while running the call, not for HTTP
                // error statuses.
                override fun onFailure(call: Call<UpdatesEntity>, t: Throwable) {
                    AppLogger.error(
                        tag = AppLogger.callerTag(),
                        "Error fetching update details from remote! ${t.message}"
                    )
                    callback.onDetailsFetched(false)
                }
            })
    }

    /** The config's update channel for this install's build type; the update is downloaded from it too. */
    fun updateChannel(): String {
        // A missing app-details row gives a null build type, which falls to the empty-string
        // branch.
        val local_buildtype = AppDatabase.appDetailsRepository.getAppDetails()?.buildType
        return when (local_buildtype) {
            "stable" -> AppDatabase.configRepository.currentConfig!!.updateAppChannelStable!!
            "beta" -> AppDatabase.configRepository.currentConfig!!.updateAppChannelBeta!!
            "alpha" -> AppDatabase.configRepository.currentConfig!!.updateAppChannelAlpha!!
            else -> "" // Fallback or error handling
        }
    }

    /**
     * Compares the installed version code with the integer part of the stored server version,
     * before its first dot. Example: installed 42 and server "43.0.1" give 43 > 42, so the result
     * is true.
     */
    fun isUpgradeAvailable(): Boolean {
        var upgradeAvailable = false
        // Step 1, check local app version
        val local: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PelmerioApp.applicationContext().packageManager.getPackageInfo(
                PelmerioApp.applicationContext().packageName,
                0
            ).longVersionCode
        } else {
            PelmerioApp.applicationContext().packageManager.getPackageInfo(
                PelmerioApp.applicationContext().packageName,
                0
            ).versionCode.toLong()
        }

        // step 2, check server app version
        var serverVersion: Long = 0
        // Any failure here leaves serverVersion at 0, so the method reports no upgrade. Failures
        // include an empty updates list, a null main, a main without a dot (indexOf gives -1 and
        // substring throws), or a non-numeric prefix.
        try {
            // Extract first part of the version
            val serverMain = AppDatabase.updatesRepository.getAllUpdates()[0].main!!
            // Example: main "5.2.1" gives dotIndex 1, so substring(0, 1) is "5" and serverVersion
            // becomes 5.
            val dotIndex = AppDatabase.updatesRepository.getAllUpdates()[0].main!!.indexOf('.')
            serverVersion = serverMain.substring(0, dotIndex).toLong()

        } catch (e: Exception) {
            AppLogger.error(
                tag = AppLogger.callerTag(),
                "Exception while converting serverVersion"
            )
        }

        // server > local , upgraded found!
        if (serverVersion > local) {
            // Only a strictly greater server version counts as an upgrade; an equal version does
            // not.
            upgradeAvailable = true
            AppLogger.debug(
                tag = AppLogger.callerTag(),
                "Upgrade found! Srv: $serverVersion; Local: $local"
            )
        } else if (serverVersion <= local) {
            // This branch is taken whenever the first one is not, so both equal and lower server
            // versions end up here.
            AppLogger.debug(
                tag = AppLogger.callerTag(),
                "Downgrade found or same version on server! Srv: $serverVersion; Local: $local"
            )
        }
        return upgradeAvailable
    }

    /**
     * onDetailsFetched reports whether details were obtained. onUpgradeChecked follows only a
     * successful fetch and carries the version comparison result.
     */
    interface UpdateCallback {
        fun onDetailsFetched(success: Boolean)
        fun onUpgradeChecked(upgradeAvailable: Boolean)

    }
}
