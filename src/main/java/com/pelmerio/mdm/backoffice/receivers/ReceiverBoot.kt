/*
 * Runs start-up work when a broadcast arrives, but only if credentials are registered. It starts
 * the core service, lifts a temporary filtering pause by reapplying the vendor proxy, and
 * schedules a delayed start after a random delay. If the stored VPN setting is true, it asks for
 * VPN permission. Finally it launches a policy update with the reason "deviceboot" on an IO
 * coroutine. The started flag keeps these steps from running twice on one receiver instance.
 */
package com.pelmerio.mdm.backoffice.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.workers.TaskScheduler
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.ui.fragments.DashboardFragmentHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiverBoot : BroadcastReceiver() {

    /**
     * Set to true on the first registered run and never reset.
     */
    var started: Boolean = false

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action;
        AppLogger.debug(AppLogger.callerTag(), "Received action: $action")

        if (Helper().isCredentialsRegistered()) {
            if (!started) {
                started = true;
                Helper().startCoreService()
                // A null result throws here, before the scheduling, VPN and policy steps run.
                val isFilteringDisabled = Helper().isFilteringDisabled()!!;
                if (isFilteringDisabled) {
                    // A pause left over from before the restart is undone by reapplying the proxy
                    // and clearing the flag.
                    Helper().applyVendorProxy(true, 1);
                    Helper().setFilteringTempDisabled(false)
                }

                TaskScheduler().scheduleDelayedStart(Helper().randomDelay())

                try {
                    // isVpnEnabled is read twice; null skips the request, and any exception is
                    // only logged, so the policy update below still starts.
                    if (AppDatabase.getInstance().getVpnSettingsDao()
                            .isVpnEnabled() != null && AppDatabase.getInstance()
                            .getVpnSettingsDao()
                            .isVpnEnabled()!!
                    ) {
                        DashboardFragmentHome().requestVpnPermission()
                    }
                } catch (e: Exception) {
                    AppLogger.error(
                        AppLogger.callerTag(),
                        "Failed to start vpn at boot time"
                    );
                }

                // Launched, not awaited, so onReceive returns before the policy update runs; off
                // the main thread, where Android allows no network call.
                CoroutineScope(Dispatchers.IO).launch {
                    Helper().updateAndApplyPolicy("deviceboot")
                }

            }
            else {
                AppLogger.debug(AppLogger.callerTag(), "Already started on boot sequence!")
            }
        }
    }
}
