/*
 * Shows device and app details on a dashboard screen, with a manual update check and long-press
 * shortcuts to other screens. The binding is inflated once in onAttach, so the fields can be
 * filled by updateDeviceInfo in onCreateView before the root view is returned. Each onResume posts
 * a hide-credentials event, refreshes the same fields and sets the listeners again. The update
 * check runs in an IO coroutine, and its callback applies the result on the main thread: it either
 * reveals an update notice or shows a toast with the stored build type.
 */
package com.pelmerio.mdm.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.ReturnHideCredentialsResult
import app.backoffice.workers.UpdateChecker
import app.dashboard.DashboardDevInfoBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.BuildConfig
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import util.toast.Toaster

class DashboardFragmentDevInfo : Fragment() {
    private lateinit var binding: DashboardDevInfoBinding
    /**
     * Holds a placeholder until updateDeviceInfo replaces it with the network operator name on
     * every call.
     */
    private var carrierName: String = "carrier"

    private fun checkForUpdate() {
        // The checker is created and called off the main thread, so its callbacks touch views only
        // inside Main-dispatched launches.
        CoroutineScope(Dispatchers.IO).launch {
            val updateChecker = UpdateChecker()
            updateChecker.checkForUpdates(object : UpdateChecker.UpdateCallback {
                // Only logs whether the server was reached; the UI changes only through
                // onUpgradeChecked.
                override fun onDetailsFetched(success: Boolean) {
                    if (success) {
                        AppLogger.debug(AppLogger.callerTag(), "Connected to update server!")
                    } else {
                        AppLogger.debug(AppLogger.callerTag(), "Update check failed!")
                    }
                }

                override fun onUpgradeChecked(update: Boolean) {
                    if (update) {
                        AppLogger.debug(AppLogger.callerTag(), "Update needed")
                        GlobalScope.launch(Dispatchers.Main) {
                            binding.appVersionUpdatePresent.text =
                                binding.appVersionUpdatePresent.context.getString(R.string.update_found)
                            binding.appVersionUpdatePresent.visibility = TextView.VISIBLE
                            // The version row opens the update popup only after an update has been
                            // found, because this listener is set only on that path.
                            binding.appVerLayout.setOnClickListener {
                                Helper().showUpdatePopUp()
                            }
                        }
                    } else {
                        AppLogger.debug(AppLogger.callerTag(), "Update not needed!")
                        GlobalScope.launch(Dispatchers.Main) {
                            // If no app details are stored, the template prints "null" as the
                            // channel.
                            Toaster.show(
                                PelmerioApp.appContext(),
                                "Up to date! (Channel: ${
                                    AppDatabase.appDetailsRepository.getAppDetails()?.buildType
                                })"
                            )
                        }
                    }
                }
            })
        }
    }

    private fun updateDeviceInfo() {
        val telephonyManager =
            context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        carrierName = telephonyManager.networkOperatorName

        binding.carrierNameValue.text = carrierName.uppercase(Locale.getDefault())
        binding.phoneModelValue.text = Build.MODEL.toString().uppercase(Locale.getDefault())

        AppLogger.debug(
            AppLogger.callerTag(),
            "ID permission = ${AppDatabase.getInstance().deviceRepository.isIdPermissionEnabled()}"
        )
        // The value is nullable: true shows the ID row, false hides it, and null leaves its
        // current visibility unchanged.
        val value = AppDatabase.getInstance().deviceRepository.isIdPermissionEnabled()
        if (value == true) {
            binding.infoAppIdLayout.visibility = RelativeLayout.VISIBLE
        } else if (value == false) {
            binding.infoAppIdLayout.visibility = RelativeLayout.GONE
        }
        binding.phoneAppIdValue.text = AppDatabase.appDetailsRepository.getAppDetails()?.androidID
        binding.appVersionValue.text = BuildConfig.VERSION_NAME.uppercase(Locale.getDefault())
        binding.androidVersionValue.text =
            Build.VERSION.RELEASE.toString().uppercase(Locale.getDefault())
        // Only the gt build shows the current server row
        if (PelmerioApp.appContext().packageName == "com.pelmerio.mdm.gt") {
            // The row is only ever made visible here and is never hidden, so other builds keep the
            // layout's default visibility.
            binding.currentServerValue.text =
                Helper().getCurrentCountry()
            binding.carrierServerLayout.visibility = TableRow.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.btnDashCheckUpdate.setOnClickListener {
            // The toast appears at once, before the asynchronous check starts.
            Toaster.show(PelmerioApp.appContext(), "Please wait checking for updates")
            checkForUpdate()
        }
        // Long presses act as hidden navigation entries, and returning true consumes the event so
        // no click follows.
        binding.appVersionValue.setOnLongClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentDevInfo_to_setAppBuildType)
            true
        }
        binding.deviceInfoIcon.setOnLongClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentDevInfo_to_applicationSettings)
            true
        }

        binding.carrierServerLayout.setOnLongClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentDevInfo_to_nav_controller_server)
            true
        }

        binding.lastPolUpdateTime.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_dashboardFragmentUpdateInfoDialog
            )
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inflating here rather than in onCreateView keeps one binding for the fragment's
        // lifetime, so the same root view is returned each time the view is created.
        binding = DashboardDevInfoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fields are filled before the view is returned and then refreshed again in onResume.
        updateDeviceInfo()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posts false to subscribers each time this screen comes to the foreground.
        EventBus.post(ReturnHideCredentialsResult(false))
        updateDeviceInfo()
        // Each setter replaces the previous listener, so binding again on every resume does not
        // stack handlers.
        bindClickListeners()
    }

}
