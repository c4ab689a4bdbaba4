package app.backoffice.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.pelmerio.mdm.PelmerioApp

/**
 * Creates the app's notification channels and posts its notifications.
 */
class NotificationHelper {

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = PelmerioApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(BILLING_CHANNEL, "Billing", NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    companion object {
        const val BILLING_CHANNEL = "com.pelmerio.notification.BILLING"
    }
}
