/*
 * Receives Firebase Cloud Messaging pushes and dispatches on the data payload's "action" key to
 * device-management operations such as wiping, self-updating, reapplying policy, changing proxy
 * server details, toggling filtering, cycling Knox, blocking the network and posting a billing
 * notification. Most work is delegated to newly constructed Helper instances. Several branches
 * launch Dispatchers.IO coroutines, so the message callback returns without waiting for them. A
 * second data key, "body", carries the argument for the srv, tempDisable, blockReq and msg
 * actions, and new registration tokens are stored through onNewToken.
 */
package com.pelmerio.mdm.backoffice.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.backoffice.Helper
import app.backoffice.AppLogger.callerTag
import app.backoffice.AppLogger.debug
import app.backoffice.AppLogger.error
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.UpdateChecker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelmerio.mdm.mkadosh.R
import com.pelmerio.mdm.ui.activities.DashboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReceiverMessaging : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            debug(callerTag(), "Notification Message Body: ${remoteMessage.notification}")
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            debug(callerTag(), "Message data: ${remoteMessage.data}")

            // A missing "action" key yields null and an unrecognised value matches no branch, so
            // either case does nothing beyond the logging above.
            when (remoteMessage.data.get("action")) {

                "unlock" -> debug(callerTag(), "Remote Unlock Requested!")

                "wRem" -> {
                    debug(callerTag(), "Remote wipe requested")
                    remoteWipe()
                }

                "updApps" -> {
                    debug(callerTag(), "Self update requested from server...")
                    forceUpdate()
                }

                "updSrvCfg" -> {
                    debug(callerTag(), "Update server configuration requested")
                    updateServerConfiguration()
                }

                "uPol" -> {
                    debug(callerTag(), "Update policy requested")
                    // The policy refresh runs after a five-second delay in a standalone IO scope
                    // that is not tied to the service's lifetime, tagged "fbupdatepolicy".
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(5000)
                        Helper().updateAndApplyPolicy("fbupdatepolicy")
                    }
                }

                "srv" -> {
                    // If "body" is absent, toString on the null value gives the text "null", which
                    // is neither "srv=false" nor contains a colon, so nothing happens.
                    val keepAliveCommand = remoteMessage.data["body"].toString()
                    if (keepAliveCommand == "srv=false") {
                        error(callerTag(), "Going back to default proxy server")
                    } else {
                        val input = remoteMessage.data["body"].toString()
                        if (input.contains(":")) {
                            var serverAddress: String? = null
                            try {
                                serverAddress = input.substringBefore(":")
                            } catch (e: Exception) {

                            }
                            var serverPort: String? = null
                            try {
                                serverPort = input.substringAfter(":")
                            } catch (e: Exception) {

                            }

                            error(
                                callerTag(),
                                "Server: $serverAddress; Port: $serverPort"
                            )

                            if (serverAddress!!.isNotEmpty()) {
                                Helper().updateCredentials(0, serverAddress, null, null)
                            }

                            if (serverPort!!.isNotEmpty()) {
                                Helper().updateCredentials(0, null, serverPort, null)
                            }

                        }
                    }
                }

                "uninstallApp" -> {
                    debug(callerTag(), "App uninstall requested!")

                    // The splash screen is opened before admin rights are removed.
                    Helper().openSplashScreen()
                    Helper().removeAdmin()
                }

                "resetPin" -> {
                    debug(callerTag(), "Pin reset requested!")
                }

                "tempDisable" -> {
                    val keepAliveCommand = remoteMessage.data["body"].toString()
                    // Only the exact strings "tempDisable=true" and "tempDisable=false" act, and
                    // any other body is ignored.
                    when (keepAliveCommand) {
                        "tempDisable=true" -> {

                            // The flag is set before the vendor proxy is reset.
                            Helper().setFilteringTempDisabled(true)
                            Helper().resetVendorProxy()
                            debug(callerTag(), "Filtering disabled due to ota command!")
                        }
                        "tempDisable=false" -> {
                            // The flag is cleared synchronously, while the policy, tagged
                            // "fbenableproxy", is reapplied in the background.
                            Helper().setFilteringTempDisabled(false)

                            CoroutineScope(Dispatchers.IO).launch {
                                Helper().updateAndApplyPolicy("fbenableproxy")
                            }

                            debug(callerTag(), "Filtering enabled due to ota command!")
                        }
                    }
                }

                "disableKnox" -> {
                    debug(callerTag(), "Disable knox requested")

                    // All three steps run in order inside one coroutine: deactivate, wait 20
                    // seconds, reactivate with false, then reapply policy tagged
                    // "deactivateKnoxAndRetry".
                    CoroutineScope(Dispatchers.IO).launch {
                        Helper().deactivateKnox()

                        delay(20000)
                        Helper().activateKnox(false)

                        Helper().updateAndApplyPolicy("deactivateKnoxAndRetry")
                    }
                }

                "blockReq" -> {
                    val keepAliveCommand = remoteMessage.data["body"].toString()
                    // Both recognised bodies call applyVendorProxy with true, differing only in
                    // the second argument: 0 for "unblockNetwork" and 1 for "blockNetwork". Other
                    // bodies are ignored.
                    when (keepAliveCommand) {
                        "unblockNetwork" -> {
                            Helper().applyVendorProxy(true, 0)
                        }

                        "blockNetwork" -> {
                            Helper().applyVendorProxy(true, 1)
                        }
                    }
                }

                "msg" -> showBillingNotification(remoteMessage.data["body"].toString())

                "sendLogs" -> debug(callerTag(), "Send logs requested")


            }


        }

    }

    /**
     * Called when a new FCM registration token is issued; stores it.
     */
    override fun onNewToken(s: String) {
        error(callerTag(), "Firebase token received")

        // The token is handed to Helper for storage, with no further processing here.
        Helper().setFirebaseIdToDb(s)
    }


    /**
     * Runs UpdateChecker on an IO coroutine. A failed details fetch is only logged, and
     * installation starts only when onUpgradeChecked reports true.
     */
    fun forceUpdate() {

        CoroutineScope(Dispatchers.IO).launch {
            val updateChecker = UpdateChecker()
            updateChecker.checkForUpdates(object : UpdateChecker.UpdateCallback {
                override fun onDetailsFetched(success: Boolean) {
                    if (success) {
                        debug(callerTag(), "Connected to update server!")
                        return
                    }

                    debug(callerTag(), "Update check failed!")
                }

                override fun onUpgradeChecked(isUpgradeNeeded: Boolean) {
                    if (isUpgradeNeeded) {
                        debug(callerTag(), "Update needed")
                        Helper().installAppUpdate()
                    } else {
                        debug(callerTag(), "Update not needed!")
                    }
                }
            })
        }

    }

    /**
     * Builds a notification on NotificationHelper.BILLING_CHANNEL whose text is the push body.
     * Tapping it opens DashboardManager with CLEAR_TOP and SINGLE_TOP, so an existing instance is
     * reused rather than stacked.
     */
    fun showBillingNotification(messageBody: String) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(applicationContext, DashboardManager::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Request code 0 with FLAG_IMMUTABLE means the system may hand back the same PendingIntent
        // for every billing message.
        var pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        var notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, NotificationHelper.BILLING_CHANNEL)

        notificationBuilder.setSmallIcon(R.drawable.ic_credit_card)
        notificationBuilder.setContentTitle("Billing Informations")
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentText(messageBody)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setWhen(System.currentTimeMillis())

        // The fixed id 1 makes each new billing message replace the previous one rather than add
        // another entry.
        notificationManager.notify(1, notificationBuilder.build())
    }

    fun updateServerConfiguration() {

    }

    /**
     * Delegates the wipe to Helper with no confirmation or delay.
     */
    fun remoteWipe() {
        Helper().wipeDevice()
    }
}
