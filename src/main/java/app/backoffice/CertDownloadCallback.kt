/*
 * Receives a certificate name from the fetcher and schedules a WorkManager download of that
 * certificate from the update server, to run only while a network connection is available.
 */
package app.backoffice

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.backoffice.workers.CertificateFetcher
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.backoffice.workers.DownloadWorker

class CertDownloadCallback : CertificateFetcher.Callback {

    override fun onResult(value: String) {
        // The value becomes the last path segment. No slash is added before dl, so the base URL
        // must end with one.
        val downloadUrl = "${SettingsHolder.settings.updateServer.baseUrl()}dl/mdm/${PelmerioApp.context.packageName}/ssl/${value}"
        // The tag doubles as the unique work name, so REPLACE swaps out any pending certificate
        // download and keeps only the newest request.
        val workTag = "DWN_CERT"

        // Create download worker request
        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .addTag(workTag)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                workDataOf(
                    "DOWNLOAD_URL" to downloadUrl,
                    "DOWNLOAD_TYPE" to "TYPE_CERTIFICATE"
                )
            )
            .build()

        // Enqueue (or replace) the unique work
        WorkManager.getInstance(PelmerioApp.context)
            .beginUniqueWork(workTag, ExistingWorkPolicy.REPLACE, workRequest)
            .enqueue()
    }
}
