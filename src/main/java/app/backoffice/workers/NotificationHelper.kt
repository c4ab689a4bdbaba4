package app.backoffice.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelmerio.mdm.PelmerioApp

/**
 * Creates the app's notification channels and posts its notifications.
 */
class NotificationHelper {

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = PelmerioApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(BILLING_CHANNEL, "Billing", NotificationManager.IMPORTANCE_DEFAULT))
            manager.createNotificationChannel(NotificationChannel(STATUS_CHANNEL, "Status", NotificationManager.IMPORTANCE_LOW))
        }
    }

    /** A status notice under the app's own tag. */
    fun showNotification(title: String, content: String, @DrawableRes icon: Int) {
        showNotification(STATUS_TAG, 0, title, content, icon, 0)
    }

    /** A status notice; a later one of the same tag and id replaces it, and it goes after timeoutMs (0: stays). */
    fun showNotification(tag: String, id: Int, title: String, content: String, @DrawableRes icon: Int, timeoutMs: Long) {
        val builder = NotificationCompat.Builder(PelmerioApp.context, STATUS_CHANNEL)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(content)
        if (timeoutMs > 0) {
            builder.setTimeoutAfter(timeoutMs)
        }
        NotificationManagerCompat.from(PelmerioApp.context).notify(tag, id, builder.build())
    }

    companion object {
        const val BILLING_CHANNEL = "com.pelmerio.notification.BILLING"
        const val STATUS_CHANNEL = "com.pelmerio.notification.STATUS"
        const val STATUS_TAG = "status_notification"
    }
}
