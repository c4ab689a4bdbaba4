/*
 * Copies a download work's byte progress onto the observer's progress bar as a percentage.
 */
package app.backoffice

import androidx.work.WorkInfo

class ProgressRunnable(
    private val workInfo: WorkInfo,
    private val observer: WorkProgressObserver<*>
) : Runnable {
    override fun run() {
        val downloaded = workInfo.progress.getLong("DOWNLOADED_BYTES", 0L)
        val total = workInfo.progress.getLong("TOTAL_BYTES", 0L)
        if (total > 0) {
            if (observer.progressBar.isIndeterminate) {
                observer.progressBar.isIndeterminate = false
                observer.progressBar.max = 100
            }
            // For example, 250 of 1000 bytes gives 25; multiplying before dividing keeps integer
            // division from truncating to zero.
            observer.progressBar.progress = ((downloaded * 100) / total).toInt()
        }
    }
}
