/*
 * Reacts to three package broadcasts: this app being replaced, another package being installed,
 * and a package really being removed. On self-update it records the update, schedules tasks and
 * refreshes the config. Once setup and credentials are done, it also refreshes the policy and then
 * either relaunches the app or starts the core service. On install or removal it keeps the
 * managed-app store and the policy in step, but only after setup. Background work runs in new
 * coroutine scopes on IO or Default, so onReceive returns before that work finishes, and its order
 * against the other steps is not fixed.
 */
package com.pelmerio.mdm.backoffice.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.SettingsHolder
import app.backoffice.workers.AppManager
import app.backoffice.workers.ConfigManager
import app.backoffice.workers.LocationManager
import app.backoffice.workers.PolicyManager
import app.backoffice.workers.TaskScheduler
import app.data.model.ManagedApp
import app.data.model.UpdatesHistoryEntity
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiverPackages : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without an action returns at once, and an action matching none of the three
        // branches does nothing.
        val action = intent.action ?: return
        when (action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                AppLogger.error(
                    AppLogger.callerTag(),
                    "Filter updated"
                )
                // The entry records the self-update with the current formatted time, and the
                // insert is called directly on the receiver's thread, before any coroutine below
                // starts.
                val update = UpdatesHistoryEntity(
                    "NEW_APK", Helper().getFormattedDateTime(), null, true
                )
                AppDatabase.getApkUpdatesHistoryDao().insert(update)

                // The delay comes from randomDelay, so the start time after an update varies from
                // run to run.
                TaskScheduler().scheduleDelayedStart(Helper().randomDelay())

                // Save the previously used location
                if(PelmerioApp.context.packageName == "com.pelmerio.mdm.gt") {
                    // Only one build, identified by its package name, saves the region, and the
                    // country lookup and save run off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val country = Helper().getCurrentCountry()
                        AppLogger.debug(
                            AppLogger.callerTag(),
                            "Previous location used: $country"
                        )
                        LocationManager().saveRegion(country)
                    }
                }

                // Refresh the app config
                if (Helper().isNetworkConnected(PelmerioApp.context)) {
                        // The config fetch is skipped without a network, and a failure is only
                        // logged, without the exception details, with no retry from here.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val configManager = ConfigManager()
                                configManager.getAppConfig()
                            } catch (ex: Exception) {
                                AppLogger.error(
                                    AppLogger.callerTag(),
                                    "Error while updating app config"
                                )
                            }
                        }
                }

                // The onClientUpdate string resource becomes the message for scheduleAll, which
                // runs whether or not the config refresh above has finished.
                val rebootMessage = PelmerioApp.context.getString(R.string.onClientUpdate)
                TaskScheduler().scheduleAll(rebootMessage)

                // Policy refresh and restart need both completed setup and registered credentials;
                // otherwise the self-update path ends after scheduling.
                if (Helper().isSetupComplete() && Helper().isCredentialsRegistered()) {
                    AppLogger.error( //update policy
                        AppLogger.callerTag(),
                        "Update policy on mdm upgrade"
                    )

                    // The source string passed to updateAndApplyPolicy differs per trigger:
                    // mdmupdate here, appinstall on install.
                    if (Helper().isNetworkConnected(PelmerioApp.context)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val helper = Helper()
                                helper.updateAndApplyPolicy("mdmupdate")
                            } catch (ex: Exception) {
                                AppLogger.error(
                                    AppLogger.callerTag(),
                                    "Error while updating policy"
                                )
                            }
                        }
                    }

                    // The restart flag is cleared before relaunching, so a later update does not
                    // relaunch again unless the flag is set anew; with the flag unset, the core
                    // service is started instead.
                    if(Helper().isRestartNeeded()){
                        Helper().setNeedRestart(false)
                        val launchIntent = PelmerioApp.context.packageManager.getLaunchIntentForPackage(PelmerioApp.context.packageName)
                        PelmerioApp.context.startActivity(launchIntent)
                    }else{
                        AppLogger.debug(
                            AppLogger.callerTag(),
                            "Need to start core!"
                        )
                        Helper().startCoreService()
                    }
                }

            } Intent.ACTION_PACKAGE_ADDED -> {
                // The package name is the scheme-specific part of the package URI; for example,
                // package:com.example.app gives com.example.app.
                val data = intent.data!!
                val packageName = data.encodedSchemeSpecificPart.toString()

                AppLogger.error(
                    AppLogger.callerTag(),
                    "Package Trigger -> action: added - $packageName"
                )

                // Install handling needs setup and credentials; otherwise only a log line is
                // written.
                if (Helper().isSetupComplete() && Helper().isCredentialsRegistered()) {

                    // The match is a case-insensitive prefix test, and the media search setting is
                    // set to whatever isGroupMeEnabled returns.
                    if (packageName.startsWith("com.groupme.android", ignoreCase = true)) {
                        AppLogger.debug(
                            AppLogger.callerTag(),
                            "GroupMe installation detected, disable the search!"
                        )
                        val fourEnabled = Helper().isGroupMeEnabled()
                        Helper().setGroupMeMediaSearchEnabled(fourEnabled)
                    }

                    AppLogger.error(
                        AppLogger.callerTag(),
                        "Update policy on app install"
                    )


                    // Recording the app and refreshing the policy run in separate coroutines, so
                    // the policy may be applied before addInstalledApp completes.
                    CoroutineScope(Dispatchers.Default).launch {
                        try {
                            AppLogger.debug(
                                AppLogger.callerTag(),
                                "New package installed: $packageName"
                            )
                            val appManager = AppManager()
                            appManager.addInstalledApp(packageName)
                        } catch (ex: Exception) {
                            AppLogger.error(
                                AppLogger.callerTag(),
                                "Error while adding new app to db"
                            )
                        }
                    }

                    // Online, the policy is fetched and applied with the appinstall source;
                    // offline, applyConfig runs instead, without the try/catch the online branch
                    // has.
                    if (Helper().isNetworkConnected(PelmerioApp.context)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val helper = Helper()
                                helper.updateAndApplyPolicy("appinstall")
                            } catch (ex: Exception) {
                                AppLogger.error(
                                    AppLogger.callerTag(),
                                    "Error while updating policy"
                                )
                            }
                        }
                    } else {
                        CoroutineScope(Dispatchers.Default).launch {
                            val policyApplier = PolicyManager()
                            policyApplier.applyConfig()
                        }
                    }

                } else {
                    AppLogger.error(
                        AppLogger.callerTag(),
                        "Setup not complete or never logged in"
                    )
                }


            } Intent.ACTION_PACKAGE_REMOVED -> {
                // An update removes and adds the package again: only a real removal is handled.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                val data = intent.data!!
                val packageName = data.encodedSchemeSpecificPart.toString()

                AppLogger.error(
                    AppLogger.callerTag(),
                    "Package Trigger -> action: removed - $packageName"
                )

                // Removal needs only completed setup, not registered credentials, unlike install.
                if (Helper().isSetupComplete()) {

                    CoroutineScope(Dispatchers.Default).launch {
                        try {
                            AppLogger.error(
                                AppLogger.callerTag(),
                                "Package removed: $packageName"
                            )
                            // The removed package is wrapped as a one-item list with the flag true
                            // and passed to applyAppList, then its stored info is deleted; an
                            // exception in applyAppList skips the deletion.
                            val apps: MutableList<ManagedApp> = mutableListOf<ManagedApp>()
                            apps.add(ManagedApp(packageName, true))
                            val helper = Helper()
                            helper.applyAppList(apps)

                            val appManager = AppManager()
                            appManager.removeAppInfo(packageName)
                        } catch (ex: Exception) {
                            AppLogger.error(
                                AppLogger.callerTag(),
                                "Error while removing app from db"
                            )
                        }
                    }

                } else {

                    // With setup incomplete, removing a package listed in
                    // SettingsHolder.packageNames starts the core service and then makes the
                    // activation call with true, in that order, inside one coroutine.
                    if (SettingsHolder.packageNames.contains(packageName)) {
                        AppLogger.error(
                            AppLogger.callerTag(),
                            "Old mdm client was uninstalled! Sending trigger to setup process"
                        )

                        CoroutineScope(Dispatchers.Default).launch {
                            Helper().startCoreService()
                            Helper().activateKnox(true)
                        }
                    } else {
                        // Any other removal before setup is logged and otherwise ignored.
                        AppLogger.error(
                            AppLogger.callerTag(),
                            "A app has been removed but we do not take action as client is not configured"
                        )
                    }
                }
            }
        }
    }
}
