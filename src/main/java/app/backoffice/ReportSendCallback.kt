/*
 * Logs the stop report upload outcome and deletes the file whether or not the upload succeeded.
 */
package app.backoffice

import java.io.File

class ReportSendCallback (private val file: File) : FileUploader.UploadCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            AppLogger.debug(AppLogger.callerTag(), "stop report send success")
        } else {
            AppLogger.debug(AppLogger.callerTag(), "stop report send failed")
        }
        file.delete()
    }
}
