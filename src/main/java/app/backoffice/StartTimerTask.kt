/*
 * Waits the given number of seconds, then applies the vendor proxy unless filtering is disabled.
 */
package app.backoffice

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class StartTimerTask (private val seconds: String?){

    suspend fun run() {
        // Seconds must be a non-null numeric string; null or non-numeric text throws.
        delay(TimeUnit.SECONDS.toMillis(seconds!!.toLong()))
        AppLogger.debug(AppLogger.callerTag(), "Proxy will be enabled after $seconds seconds")
        if (!Helper().isFilteringDisabled()!!) {
            Helper().applyVendorProxy(false,0)
        }
    }
}
