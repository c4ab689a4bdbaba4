package app.backoffice

import app.network.MdmApiClient
import app.network.api.MdmClientApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Sends files (logs, reports) to the management back end.
 */
class FileUploader {

    interface UploadCallback {
        fun onResult(success: Boolean)
    }

    /** Posts the file to the back end's endpoint of that kind; the callback gets the outcome. */
    fun upload(file: File, kind: String, callback: UploadCallback) {
        val success = try {
            val part = MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create(MediaType.parse("application/octet-stream"), file))
            MdmApiClient.retrofit!!.create(MdmClientApi::class.java).upload(kind, part).execute().isSuccessful
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Upload of ${file.name} failed", e)
            false
        }
        callback.onResult(success)
    }
}
