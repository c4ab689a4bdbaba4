/*
 * Fetches a URL with a new OkHttp client and streams the body into a named file in the app's
 * cache. While it downloads, it reports a percentage through the callback, then calls onComplete
 * once with the outcome and the target file.
 */
package app.backoffice.workers

import app.backoffice.AppLogger
import com.pelmerio.mdm.PelmerioApp
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a file into the app's cache, reporting the progress in percent.
 */
class DownManager {

    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onComplete(success: Boolean, file: File)
    }

    /**
     * Blocks the calling thread until the body is written, because the request runs through
     * execute rather than enqueue.
     */
    fun download(url: String, fileName: String, callback: DownloadCallback) {
        val file = File(PelmerioApp.context.cacheDir, fileName)
        val success = try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    AppLogger.error(AppLogger.callerTag(), "Download of $url answered ${response.code()}")
                    return@use false
                }
                // contentLength is -1 when the server sends no length, so progress is reported
                // only for a known positive length.
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                // Computed in Long before the cast, so done * 100 cannot overflow;
                                // for example, 50,000 of 200,000 bytes gives 25. The same percent
                                // can be reported for several chunks.
                                callback.onProgress((done * 100 / total).toInt())
                            }
                            read = input.read(buffer)
                        }
                    }
                }
                true
            }
        } catch (e: Exception) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Download of $url failed", e)
            false
        }
        // Reached on every path. After a failure the file may be missing, older, or hold a partial
        // body.
        callback.onComplete(success, file)
    }
}
