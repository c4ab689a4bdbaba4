package com.pelmerio.mdm.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backoffice.AppLogger
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.ConfigManager
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkMdmClientConfiguration(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Returns success as soon as the fetch is launched, so WorkManager never retries this job when
     * the config download fails.
     */
    override fun doWork(): Result {
        getAppConfigUpdate()
        return Result.success()
    }
    fun getAppConfigUpdate() {
        AppLogger.debug(AppLogger.callerTag(),"Updating mdm client configuration...")
        val title = PelmerioApp.applicationContext().getString(R.string.notification_title_control)
        val content = PelmerioApp.applicationContext().getString(R.string.notification_content_appConfigConfig)
        // Uses the same tag and id 0 as the reporter and policy jobs.
        NotificationHelper().showNotification("action_check_update_notification", 0, title, content, R.drawable.notification_empty, 5000)
        // The scope is not tied to the worker, so the download keeps running after doWork returns
        // or the worker is stopped.
        CoroutineScope(Dispatchers.IO).launch {
            ConfigManager().getAppConfig()
        }
    }
}
