/*
 * Runs as a WorkManager job that posts a short notification and then downloads the app
 * configuration through ConfigManager.getAppConfig. doWork turns the Boolean from
 * getAppConfigUpdate into the job's result, so the download must finish before the worker returns.
 */
package com.pelmerio.mdm.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backoffice.AppLogger
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.ConfigManager
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class WorkMdmClientConfiguration(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Waits for the fetch, and asks WorkManager to retry this job when the config download fails.
     */
    override fun doWork(): Result {
        return if (getAppConfigUpdate()) Result.success() else Result.retry()
    }
    /**
     * Returns what getAppConfig reports: true ends the job with success, and false makes doWork
     * ask for a retry.
     */
    fun getAppConfigUpdate(): Boolean {
        AppLogger.debug(AppLogger.callerTag(),"Updating mdm client configuration...")
        val title = PelmerioApp.applicationContext().getString(R.string.notification_title_control)
        val content = PelmerioApp.applicationContext().getString(R.string.notification_content_appConfigConfig)
        // The notification is posted before the download starts, so it appears even when the fetch
        // later fails.
        NotificationHelper().showNotification("action_check_update_notification", 0, title, content, R.drawable.notification_empty, 5000)
        // The worker's own thread waits for the download.
        return runBlocking(Dispatchers.IO) {
            ConfigManager().getAppConfig()
        }
    }
}
