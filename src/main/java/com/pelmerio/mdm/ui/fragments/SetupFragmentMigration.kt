/*
 * Runs the migration from an older MDM client on the device. The user enters credentials and
 * presses a button, and the code checks whether migration applies, tests the credentials and
 * stores them. It then either asks for the old client to be uninstalled, or checks the old
 * client's version and downloads an upgrade package when that version is too low. Steps report
 * back through `EventBus`: `UiChangeResult` events update the status text through `manageUI`,
 * `ReturnNextTask` events start the next install, uninstall or Knox step, and
 * `ReturnKnoxActivationResult` events either continue Knox activation or finish by navigating to
 * the rules setup screen. The three subscriptions exist only between `onResume` and `onPause`, so
 * events posted while the fragment is paused never reach these handlers.
 */
package com.pelmerio.mdm.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.ReturnKnoxActivationResult
import app.backoffice.ReturnNextTask
import app.backoffice.SettingsHolder
import app.backoffice.UiChangeResult
import app.backoffice.workers.AppManager
import app.backoffice.workers.CredentialsManager
import app.backoffice.workers.DownManager
import app.backoffice.workers.MigrationManager
import app.mdm.core.dashboard.FragmentSetupMigrationBinding
import app.data.model.UserDetailsEntity
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetupFragmentMigration : Fragment() {
    private lateinit var binding: FragmentSetupMigrationBinding
    /**
     * The subscription fields are assigned on every `onResume` and disposed in `onPause`, so each
     * resume creates fresh subscriptions instead of adding to old ones.
     */
    private lateinit var uiChangeSubscription: Disposable

    private lateinit var nextTaskSubscription: Disposable
    private lateinit var knoxRePermissionResult: Disposable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The binding is inflated once per attach rather than in `onCreateView`, and
        // `onCreateView` hands back this same root each time it is called.
        binding = FragmentSetupMigrationBinding.inflate(layoutInflater)
        AppLogger.error(AppLogger.callerTag(), "ATTACHED MIGRATION")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The `inflater` and `container` parameters are ignored; the view comes from the binding
        // made in `onAttach`.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        AppLogger.error(AppLogger.callerTag(), "PAUSED MIGRATION")

        // the subscriptions may not have been created yet
        try {
            // Disposing stops this fragment from reacting to bus events while paused; the `try`
            // also absorbs the exception thrown when a `lateinit` field was never assigned.
            if (!uiChangeSubscription.isDisposed) {
                uiChangeSubscription.dispose()
            }
        } catch (e: Exception) {
        }

        try {
            if (!nextTaskSubscription.isDisposed) {
                nextTaskSubscription.dispose()
            }
        } catch (e: Exception) {
        }

        try {
            if (!knoxRePermissionResult.isDisposed) {
                knoxRePermissionResult.dispose()
            }
        } catch (e: Exception) {
        }

    }

    override fun onResume() {
        super.onResume()

        AppLogger.error(AppLogger.callerTag(), "RESUMED MIGRATION")


        // Focusing either input field hides the previous status or error text, so a stale message
        // does not sit next to new input.
        binding.etUsernameMigration.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvExpErrorMigration.visibility = View.GONE
            }

        }

        binding.etPasswordMigration.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvExpErrorMigration.visibility = View.GONE
            }
        }

        // A click shows the progress label and disables the button; the actual checks run only in
        // the callback passed to `startAnimation`.
        binding.btnCheckForMigration.setOnClickListener {
            binding.tvMigrationInProgress.visibility = View.VISIBLE
            binding.tvExpErrorMigration.visibility = View.GONE
            it.isEnabled = false
            binding.btnCheckForMigration.startAnimation {
                // A new scope is made for each click and cancelled at the end of its own block.
                // The IO scope launched inside it is separate, so that cancellation does not stop
                // the credential test.
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {

                    //first check if the login fields are entered
                    if (binding.etUsernameMigration.text.isEmpty() || binding.etPasswordMigration.text.isEmpty()) {
                        // Passing `resetUi` as true re-enables the button and reverts its
                        // animation; status 2 selects the missing-credentials text.
                        manageUI(true, "CREDENTIALS_CHECK_STATUS", 2)
                    } else {
                        val migrationManager = MigrationManager()
                        //check for migration
                        val toMigrate = migrationManager.shouldMigrate()
                        if (!toMigrate) {
                            // Status 1 for `OLD_MDM_CLIENT_STATUS` shows the invalid-old-client
                            // text and resets the button.
                            manageUI(true, "OLD_MDM_CLIENT_STATUS", 1)
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                val username = binding.etUsernameMigration.text.toString().trim() // get the text of the edittext
                                val password = binding.etPasswordMigration.text.toString().trim()

                                val credentialsManager = CredentialsManager()
                                credentialsManager.testCredentials(binding.etUsernameMigration.text.toString().trim(), binding.etPasswordMigration.text.toString().trim(), object : CredentialsManager.CredentialsCallback {
                                    override fun onResult(isValid: Boolean) {
                                        if (isValid) {

                                            if (DevAdminReceiver.isPackageAdminActive() == false) {
                                                AppLogger.debug(AppLogger.tagFor("Migration"), "Old mdm client is not a active admin or was already deactivated. Continue with uninstall!")

                                                val db = AppDatabase.userDetailsDao()

                                                // Both admin branches store the credentials under id
                                                // 2 before taking their next step.
                                                db.insert(UserDetailsEntity(2, username, password))

                                                // Passing `resetUi` as false shows the connecting
                                                // text and keeps the button disabled. The uninstall
                                                // request that follows is handled by
                                                // `nextTaskSubscription`, which calls
                                                // `dispatchUninstallAction`.
                                                EventBus.post(UiChangeResult(false, "CREDENTIALS_CHECK_STATUS", 0))

                                                EventBus.post(ReturnNextTask("UNINSTALL_OLD_MDM_ACTION", null))
                                            } else {
                                                AppLogger.debug(AppLogger.tagFor("Migration"), "Old mdm client is active admin and we need to deactivate it first!")

                                                val db = AppDatabase.userDetailsDao()

                                                db.insert(UserDetailsEntity(2, username, password))
                                                // API 28 and later read `longVersionCode`; older
                                                // releases widen the int `versionCode`. A null
                                                // result from `findMatchingPackage` makes `!!` throw
                                                // inside this callback.
                                                val currentMdmClientVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    PelmerioApp.getInstance().packageManager.getPackageInfo(Helper().findMatchingPackage()!!, 0).longVersionCode
                                                } else {
                                                    PelmerioApp.getInstance().packageManager.getPackageInfo(Helper().findMatchingPackage()!!, 0).versionCode.toLong()
                                                }

                                                AppLogger.error(AppLogger.callerTag(), "Current mdm client version: $currentMdmClientVersionCode")

                                                // The version code decides the path. For example, 30
                                                // leads to downloading the upgrade extension, while
                                                // 31 or higher binds the actions service directly.
                                                // The `else if` that follows is always true once
                                                // this test fails.
                                                if (currentMdmClientVersionCode < 31L) {
                                                    val separator = File.separator

                                                    // The URL is built from the update server base URL,
                                                    // the app package name and a fixed
                                                    // `upgradeExtension/stable` path. `File.separator`
                                                    // is "/" on Android.
                                                    val upgradeClientUrl = "${SettingsHolder.settings.updateServer.baseUrl()}dl/mdm/${separator}${PelmerioApp.getInstance().packageName}${separator}upgradeExtension/stable/upgradeExtension.apk"

                                                    // Status 1 shows the downloading text while the
                                                    // button stays disabled.
                                                    manageUI(false, "OLD_MDM_VERSION_CHECK_RESULT", 1)

                                                    DownManager().download(upgradeClientUrl, "upgradeClient.apk", object : DownManager.DownloadCallback {
                                                        override fun onProgress(progress: Int) {

                                                        }

                                                        // On success, the downloaded file travels with
                                                        // `UPGRADE_OLD_MDM_ACTION` to the install handler.
                                                        // On failure, the button is reset and the
                                                        // download-failed text appears.
                                                        override fun onComplete(success: Boolean, file: File) {
                                                            if (success) {
                                                                manageUI(false, "OLD_MDM_VERSION_CHECK_RESULT", 2)
                                                                EventBus.post(ReturnNextTask("UPGRADE_OLD_MDM_ACTION", file))
                                                            } else {
                                                                manageUI(true, "OLD_MDM_VERSION_CHECK_RESULT", 3)
                                                            }
                                                        }
                                                    })
                                                } else if (currentMdmClientVersionCode >= 31L) {
                                                    // Status 0 shows the upgrade-client-installed text;
                                                    // later progress depends on the bound actions
                                                    // service posting events.
                                                    manageUI(false, "OLD_MDM_VERSION_CHECK_RESULT", 0)
                                                    val migrationManager = MigrationManager()
                                                    migrationManager.bindActionsService()
                                                }
                                            }
                                        } else {
                                            // A rejected login goes through the bus rather than a
                                            // direct `manageUI` call. It is therefore shown only
                                            // while `uiChangeSubscription` is active, and `true`
                                            // re-enables the button.
                                            EventBus.post(UiChangeResult(true, "CREDENTIALS_CHECK_STATUS", 1))
                                        }
                                    }
                                })


                            }
                        }
                    }

                    scope.cancel()
                }
            }
        }

        // The `error` flag of each event doubles as `manageUI`'s `resetUi`, so every error report
        // re-enables the button.
        uiChangeSubscription = EventBus.observeEvents(UiChangeResult::class.java).subscribe(object : Consumer<UiChangeResult> {
            override fun accept(rule: UiChangeResult) {
                AppLogger.error(AppLogger.callerTag(), "Error: ${rule.error}; Reason: ${rule.reason}; Status: ${rule.status}!")

                manageUI(rule.error, rule.reason, rule.status)

            }
        })

        // Dispatches on the task string; any task not matched below is ignored.
        nextTaskSubscription = EventBus.observeEvents(ReturnNextTask::class.java).subscribe(object : Consumer<ReturnNextTask> {
            override fun accept(rule: ReturnNextTask) {
                val action = rule.task
                when (action) {
                    "UPGRADE_OLD_MDM_ACTION" -> {
                        val appManager = AppManager()

                        // `rule.path` is the file from the download callback; the other tasks post
                        // a null path.
                        appManager.installApkAsync(rule.path, true, object : AppManager.InstallCallback {
                            override fun onResult(status: Boolean) {
                                AppLogger.debug(AppLogger.callerTag(), "Install upgrade client status: $status")

                                if (status) {
                                    manageUI(false, "UPGRADE_CLIENT_INSTALL_RESULT", 0)
                                    // After a successful install, binding waits a fixed 5000 ms.
                                    // The scope is not tied to the fragment's lifecycle, so the
                                    // bind still happens if the fragment pauses in the meantime.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        delay(5000L)
                                        val migrationManager = MigrationManager()
                                        migrationManager.bindActionsService()
                                    }
                                } else {
                                    manageUI(true, "UPGRADE_CLIENT_INSTALL_RESULT", 1)
                                }
                            }
                        })
                    }

                    "UNINSTALL_OLD_MDM_ACTION" -> {
                        val migrationManager = MigrationManager()
                        migrationManager.dispatchUninstallAction()
                    }

                    "CONTINUE_MDM_RULES_APPLY_ACTION" -> {
                        // Shows the migration-complete text without re-enabling the button, then
                        // starts the core service and Knox activation off the main thread.
                        manageUI(false, "KNOX_IN_PROGRESS_ACTION", 0)
                        CoroutineScope(Dispatchers.Default).launch {
                            Helper().startCoreService()

                            val helper = Helper()
                            helper.activateKnox(true)
                        }
                    }
                }
            }
        })


        knoxRePermissionResult = EventBus.observeEvents(ReturnKnoxActivationResult::class.java).subscribe(object : Consumer<ReturnKnoxActivationResult> {
            override fun accept(rule: ReturnKnoxActivationResult) {
                // Only types 0 and 1 are handled; any other type is ignored.
                when (rule.type) {
                    0 -> {
                        // A successful type 0 result triggers backwards-compatible Knox activation
                        // on IO. A failure is only logged and leaves the UI unchanged.
                        if (rule.result) {
                            CoroutineScope(Dispatchers.IO).launch {
                                val helper = Helper()
                                helper.activateBackwardsCompatibleKnox(false)
                            }
                        } else {
                            AppLogger.error(AppLogger.callerTag(), "Error while reactivating knox license after old mdm uninstall")
                        }
                    }

                    1 -> {
                        // A successful type 1 result is the end of migration: registration is
                        // flagged, services and proxy are started, the status setting is saved,
                        // and the fragment navigates away.
                        if (rule.result) {
                            Helper().setCredentialsRegistered(true)

                            // If `startCoreService` throws, `applyVendorProxy` is skipped. Both
                            // failures produce the same proxy log message, and the flow still
                            // continues to navigation.
                            try {
                                Helper().startCoreService()
                                Helper().applyVendorProxy(false, 0)
                            } catch (e: Exception) {
                                AppLogger.error(AppLogger.callerTag(), "Error while setting proxy")
                            }

                            Helper().saveSetting("migrationStatus", "yes")
                            findNavController().navigate(R.id.action_global_fragmentSetupSetRules)
                        } else {
                            // A failed type 1 result is turned into `MDM_BRIDGE_CONNECTION_RESULT`
                            // status 3. That event comes back through `uiChangeSubscription`,
                            // which resets the button and shows the transfer-failed-reboot text.
                            EventBus.post(UiChangeResult(true, "MDM_BRIDGE_CONNECTION_RESULT", 3))
                        }
                    }
                }

            }
        })

    }

    /**
     * Every UI change is launched on the main dispatcher, so callers on IO, Default or bus threads
     * can use this safely for views. The returned `Job` is never awaited by the callers shown.
     */
    private fun manageUI(resetUi: Boolean, action: String, status: Int) = CoroutineScope(Dispatchers.Main).launch {
        if (resetUi) {
            binding.btnCheckForMigration.isEnabled = true
            // `Context.getDrawable(int)` needs API 21, so on older releases the button background
            // is not restored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnCheckForMigration.background = PelmerioApp.getInstance().getDrawable(R.drawable.btn_round_stroke_accent)
            }
            // Undoes the `startAnimation` started by the click handler, so the button can be
            // pressed again.
            binding.btnCheckForMigration.revertAnimation()

            binding.tvMigrationInProgress.visibility = View.GONE
        }

        // the text is only replaced for known action/status pairs
        when (action) {
            "CREDENTIALS_CHECK_STATUS" -> when (status) {
                0 -> binding.tvExpErrorMigration.text = getString(R.string.oldMDMConnectingProgress)

                1 -> binding.tvExpErrorMigration.text = getString(R.string.wrongCredentials)

                2 -> binding.tvExpErrorMigration.text = getString(R.string.missingCredentials)
            }

            "OLD_MDM_CLIENT_STATUS" -> when (status) {
                1 -> binding.tvExpErrorMigration.text = getString(R.string.oldMdmInvalid)
            }

            "KNOX_IN_PROGRESS_ACTION" -> when (status) {
                0 -> binding.tvExpErrorMigration.text = getString(R.string.migrationStatusComplete)
            }

            "NEW_MDM_ADMIN_STATUS" -> when (status) {
                1 -> binding.tvExpErrorMigration.text = getString(R.string.newMdmNotAdmin)
            }

            "OLD_MDM_VERSION_CHECK_RESULT" -> when (status) {
                1 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientDownloading)

                2 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientDownloadComplete)

                // Status 0 is the case used when the old client already has version 31 or higher.
                0 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientInstalled)

                3 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientDownloadFailed)
            }

            "UPGRADE_CLIENT_INSTALL_RESULT" -> when (status) {
                0 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientInstallSuccess)

                1 -> binding.tvExpErrorMigration.text = getString(R.string.upgradeClientInstallFailed)
            }

            "MDM_BRIDGE_CONNECTION_RESULT" -> when (status) {
                1 -> binding.tvExpErrorMigration.text = getString(R.string.migrationBridgeConnectionEstablished)

                0 -> binding.tvExpErrorMigration.text = getString(R.string.migrationBridgeConnectionFailed)

                2 -> binding.tvExpErrorMigration.text = getString(R.string.migrationBridgeTransferFailed)

                3 -> binding.tvExpErrorMigration.text = getString(R.string.migrationBridgeTransferFailedReboot)

            }

            "UNINSTALL_OLD_MDM_ACTION" -> when (status) {
                0 -> binding.tvExpErrorMigration.text = getString(R.string.oldMDMUninstallFail)

                1 -> binding.tvExpErrorMigration.text = getString(R.string.oldMDMUninstallSuccess)
            }
        }

        // The text view is made visible even when no pair matched. For example,
        // `("NEW_MDM_ADMIN_STATUS", 0)` leaves the previous text shown.
        binding.tvExpErrorMigration.visibility = View.VISIBLE
    }
}
