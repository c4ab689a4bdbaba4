/*
 * Forwards a log upload outcome to the event bus as a ReturnLogsResult with the same success flag.
 */
package app.backoffice

class LogsUploadCallback : FileUploader.UploadCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            EventBus.post(ReturnLogsResult(true))
        } else {
            EventBus.post(ReturnLogsResult(false))
        }
    }
}
