/*
 * Runs as a WorkManager job that posts a notification and asks Helper to update and apply the
 * device policy, passing the fixed tag "autopolicyupdate". doWork returns success once the IO
 * coroutine is launched.
 */
package com.pelmerio.mdm.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.workers.NotificationHelper
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkPolicyConfig(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        getPolicyConfig()
        return Result.success()
    }
    fun getPolicyConfig() {
        AppLogger.debug(AppLogger.callerTag(),"Updating device status on server...")
        val title = PelmerioApp.applicationContext().getString(R.string.notification_title_control)
        val content = PelmerioApp.applicationContext().getString(R.string.notification_content_policyConfig)
        NotificationHelper().showNotification("action_check_update_notification", 0, title, content, R.drawable.notification_empty, 5000)
        // The scope is created for this run and never kept, so nothing cancels the policy update
        // if the worker is stopped.
        CoroutineScope(Dispatchers.IO).launch {
            Helper().updateAndApplyPolicy("autopolicyupdate")
        }
    }
}
