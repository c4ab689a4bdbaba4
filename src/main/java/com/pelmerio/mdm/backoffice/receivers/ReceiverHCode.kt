/*
 * Watches outgoing calls for special dialled codes. When the number matches a code accepted for
 * the running package, it ends any active call and opens DashboardManager in a new task. One of
 * the codes is accepted under any package name.
 */
package com.pelmerio.mdm.backoffice.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import app.backoffice.AppLogger
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.ui.activities.DashboardManager

class ReceiverHCode : BroadcastReceiver() {

    @SuppressLint("MissingPermission")
    fun endActiveCall(): Boolean {
        val tm = PelmerioApp.context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        if (tm.isInCall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tm.endCall()
        }

        return true
    }

    fun openDashboard() {
        val i = Intent(Intent.ACTION_MAIN)
        i.setClass(PelmerioApp.context, DashboardManager::class.java)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        PelmerioApp.context.startActivity(i)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_NEW_OUTGOING_CALL == intent?.action) {

            // The !! throws if the broadcast carries no extras.
            val bundle: Bundle = intent.extras!!
            val phoneNumber = bundle.getString(Intent.EXTRA_PHONE_NUMBER)

            AppLogger.debug(AppLogger.callerTag(), "Someone rang? Phone: Number: $phoneNumber")

            // && binds tighter than ||, so the middle code matches under any package, while each
            // of the other two needs its own package name.
            if (PelmerioApp.context.packageName == "com.pelmerio.mdm.tandt" && phoneNumber == "*8255+8324*"
                || phoneNumber == "*#*#82558324#*#*"
                || PelmerioApp.context.packageName == "com.pelmerio.mdm.mkadosh" && phoneNumber == "*65+323674*"
            ) {
                // hang up an active call, then open the dashboard
                endActiveCall()
                openDashboard()
            }
        }
    }
}
