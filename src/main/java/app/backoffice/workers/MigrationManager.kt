/*
 * Handles replacing an older device-management client found by findMatchingPackage. It decides
 * whether that client should be replaced and binds to its actions service. It then checks through
 * LegacyClientService that uninstall protection and admin rights are released before the uninstall
 * is requested. Outcomes are posted to the EventBus as UiChangeResult and ReturnNextTask events
 * rather than returned. dispatchUninstallAction and bindActionsService need findMatchingPackage to
 * return a package, or their `!!` throws.
 */
package app.backoffice.workers

import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.ReturnNextTask
import app.backoffice.SettingsHolder
import app.backoffice.UiChangeResult
import app.bridge.BridgeConnection
import com.pelmerio.mdm.PelmerioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import legacy.LegacyClientService

class MigrationManager {
    fun shouldMigrate(): Boolean {
        var oldClient = Helper().findMatchingPackage()
        if (oldClient != null) {
            var currentClient = PelmerioApp.instance.packageName
            // Takes the fourth dot-separated segment of the current package name as the customer,
            // so a name shaped a.b.c.acme gives "acme". A name with fewer than four segments
            // throws here.
            var customer = currentClient.split(".")[3]
            AppLogger.debug(
                AppLogger.callerTag(),
                "Current client version: ${currentClient}, and customer: ${customer}. Old client: ${oldClient}"
            )

            // Two explicit pairings are checked before the general rule. The general rule marks
            // the old client for removal whenever its package name contains the customer segment.
            // A bare old package only matches the two current clients listed.
            return when {
                currentClient == "com.pelmerio.mdm.gt" && oldClient == SettingsHolder.packageNames[1] -> true
                oldClient == "com.pelmerio" -> when (currentClient) {
                    "com.pelmerio.mdm.bandh" -> true
                    "com.pelmerio.mdm.geder" -> true
                    else -> false
                }

                else -> oldClient.contains(customer) // If old client contains current customer, it should be removed.
            }
        }
        return false
    }

    fun dispatchUninstallAction() {
        val oldClient = Helper().findMatchingPackage()
        // On success, a UiChangeResult with false and 1 is posted, and then a ReturnNextTask
        // asking for the rules-apply action. On failure, only a UiChangeResult with true and 0 is
        // posted, with no next task.
        if (Helper().uninstallApp(oldClient!!)) {
            EventBus.post(UiChangeResult(false, "UNINSTALL_OLD_MDM_ACTION", 1))
            EventBus.post(ReturnNextTask("CONTINUE_MDM_RULES_APPLY_ACTION", null))
        } else {
            EventBus.post(UiChangeResult(true, "UNINSTALL_OLD_MDM_ACTION", 0))
        }
    }

    fun initiateDataTransfer(service: LegacyClientService): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            // Waits fifteen seconds before querying the service, then checks three statuses in a
            // fixed order. Any call that throws, or protection that was not removed, posts the
            // same result (true, code 2) and ends the job.
            delay(15000)

            var removeProtect = false
            try {
                removeProtect = service.isUninstallProtectionRemoved()
                AppLogger.debug(
                    AppLogger.callerTag(),
                    "uninstallProtectionRemovalStatus = $removeProtect"
                )
            } catch (e: Exception) {
                AppLogger.error(
                    AppLogger.callerTag(),
                    "uninstallProtectionRemovalStatus failed"
                )
                EventBus.post(UiChangeResult(true, "MDM_BRIDGE_CONNECTION_RESULT", 2))
                return@launch
            }
            if (!removeProtect) {
                AppLogger.error(
                    AppLogger.callerTag(),
                    "Could not remove uninstall protection on old mdm client"
                )
                EventBus.post(UiChangeResult(true, "MDM_BRIDGE_CONNECTION_RESULT", 2))
                return@launch
            }

            var admRemoved = false
            try {
                admRemoved = service.isDevAdmPermissionRemoved()
                AppLogger.debug(
                    AppLogger.callerTag(),
                    "devAdmPermissionRemovalStatus = $admRemoved"
                )
            } catch (e: Exception) {
                AppLogger.error(
                    AppLogger.callerTag(),
                    "devAdmPermissionRemovalStatus failed"
                )
                EventBus.post(UiChangeResult(true, "MDM_BRIDGE_CONNECTION_RESULT", 2))
                return@launch
            }

            var adminStatus = false
            try {
                adminStatus = service.hasDevAdminPermission()
                AppLogger.debug(
                    AppLogger.callerTag(),
                    "devAdminPermissionStatus = $adminStatus"
                )
            } catch (e: Exception) {
                AppLogger.error(
                    AppLogger.callerTag(),
                    "devAdminPermissionStatus failed"
                )
                EventBus.post(UiChangeResult(true, "MDM_BRIDGE_CONNECTION_RESULT", 2))
                return@launch
            }

            // The uninstall is requested only when admin permission removal succeeded and
            // hasDevAdminPermission reports true. Otherwise the job ends without posting any
            // event.
            if (admRemoved && adminStatus) {
                EventBus.post(ReturnNextTask("UNINSTALL_OLD_MDM_ACTION", null))
            }
        }
    }

    fun bindActionsService() {
        val mConnection = BridgeConnection()
        val connectionIntent = Intent()
        // Targets the ActionsController component inside the old client's package.
        // BIND_AUTO_CREATE creates that service if needed, and the connection callbacks go to the
        // new BridgeConnection.
        var oldClient = Helper().findMatchingPackage()!!
        connectionIntent.setClassName(
            oldClient,
            "com.pelmerio.androliv.ActionsController"
        )
        PelmerioApp.instance.bindService(connectionIntent, mConnection, BIND_AUTO_CREATE)
    }
}
