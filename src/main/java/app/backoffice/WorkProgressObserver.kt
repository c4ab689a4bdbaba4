/*
 * Watches WorkManager info lists for the APK update download tagged DWN_UPDATE and reflects its
 * state. While it runs, progress is pushed to the bar. On success or failure, notification 1 is
 * cancelled before the matching optional callback runs. Any other state is only logged.
 */
package app.backoffice

import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pelmerio.mdm.PelmerioApp

class WorkProgressObserver<T>(
    val progressBar: ProgressBar,
    private val onSucceeded: (() -> Unit)?,
    private val onFailed: (() -> Unit)?
) : Observer<List<WorkInfo>> {

    override fun onChanged(workList: List<WorkInfo>) {
        // Only the first entry tagged DWN_UPDATE is used; a list without one is ignored.
        val workInfo = workList.find { it.tags.contains("DWN_UPDATE") } ?: return

        when (workInfo.state) {
            WorkInfo.State.RUNNING -> {
                // Progress is applied on the main looper because it changes a view.
                Handler(Looper.getMainLooper()).post(ProgressRunnable(workInfo, this))
            }
            WorkInfo.State.SUCCEEDED -> {
                AppLogger.debug(AppLogger.callerTag(), "[DWN] Success downloading APK update!")
                WorkManager.getInstance(PelmerioApp.context).pruneWork()
                NotificationManagerCompat.from(PelmerioApp.context).cancel(1)
                onSucceeded?.invoke()
            }
            WorkInfo.State.FAILED -> {
                NotificationManagerCompat.from(PelmerioApp.context).cancel(1)
                AppLogger.error(AppLogger.callerTag(), "[DWN] Failed downloading update!")
                onFailed?.invoke()
            }
            else -> {
                AppLogger.debug(AppLogger.callerTag(), "[DWN] Update state : ${workInfo.state}")
            }
        }
    }
}
