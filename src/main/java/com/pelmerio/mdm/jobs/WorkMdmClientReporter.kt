/*
 * Runs as a WorkManager job that posts a notification and then sends the device's unique keys to
 * the server from a coroutine on Dispatchers.IO. doWork returns success once that coroutine is
 * launched, whatever the send later does.
 */
package com.pelmerio.mdm.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backoffice.AppLogger
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.NetworkManager
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkMdmClientReporter(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        reportAppStatus()
        return Result.success()
    }
    fun reportAppStatus() {
        val title = PelmerioApp.applicationContext().getString(R.string.notification_title_control)
        val content = PelmerioApp.applicationContext().getString(R.string.notification_content_appReport)
        NotificationHelper().showNotification("action_check_update_notification", 0, title, content, R.drawable.notification_empty, 5000)
        // The new scope is not stored or awaited, so reportAppStatus returns at once and stopping
        // the worker does not cancel the send.
        CoroutineScope(Dispatchers.IO).launch {
            AppLogger.debug(AppLogger.callerTag(),"Report status to server...")
            NetworkManager().sendUniqueKeys()
        }
    }
}
