/*
 * Runs as a WorkManager job that checks for a newer build of the app and starts installing it when
 * one is found. checkForUpdates shows a notification, then launches a coroutine on Dispatchers.IO
 * in which UpdateChecker answers through two callbacks. onDetailsFetched only logs whether the
 * update server was reached. onUpgradeChecked either calls Helper.installAppUpdate or shows a
 * filtering notification. doWork returns success as soon as the coroutine is launched, without
 * waiting for either callback.
 */
package com.pelmerio.mdm.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.UpdateChecker
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkMdmClientUpdate(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        checkForUpdates()
        return Result.success()
    }
    fun checkForUpdates() {
        AppLogger.debug(AppLogger.callerTag(),"Update check - task started...")
        val notificationHelper = NotificationHelper()
        // This uses the three-argument showNotification with fixed English text, while the other
        // jobs read their title and content from string resources.
        notificationHelper.showNotification("Control - Server","Checking if any app update released ...", R.drawable.notification_empty)
        CoroutineScope(Dispatchers.IO).launch {
            val updateChecker = UpdateChecker()
            updateChecker.checkForUpdates(object : UpdateChecker.UpdateCallback {
                override fun onUpgradeChecked(updateNeeded: Boolean) {
                    if (updateNeeded) {
                        AppLogger.debug(AppLogger.callerTag(),"Update needed")
                        val helper = Helper()
                        helper.installAppUpdate()
                    } else {
                        val notificationHelper = NotificationHelper()
                        notificationHelper.showNotification("Filtering active", "Protecting your device!", R.drawable.notification_empty)
                        AppLogger.debug(AppLogger.callerTag(),"Update not needed!")
                    }
                }
                // Only writes a log line for either outcome.
                override fun onDetailsFetched(success: Boolean) {
                    if (success) {
                        AppLogger.debug(AppLogger.callerTag(), "Connected to update server!")
                    } else if(!success){
                        AppLogger.debug(AppLogger.callerTag(), "Update check failed!")
                    }
                }
            }
            )
        }

    }
}
