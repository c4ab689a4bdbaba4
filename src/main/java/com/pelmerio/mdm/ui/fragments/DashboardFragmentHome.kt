/*
 * Builds the home dashboard as a set of cards, showing or hiding each from settings read through
 * Helper and wiring each to navigation, a background task or the VPN consent flow. The binding is
 * inflated in onAttach, visibility is applied once in onCreateView, and onResume subscribes to the
 * view model's policy list so manageUI reruns on every change. Clicks either navigate via the nav
 * controller, post a status event on EventBus before starting work, or ask for VPN consent, where
 * a granted consent saves a setting and starts VpnOnDemand.
 */
package com.pelmerio.mdm.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.ReturnHideCredentialsResult
import app.backoffice.SendLogsStatusResult
import app.backoffice.SslCertStatusResult
import app.backoffice.WifiStatusResult
import app.dashboard.DashboardHomeBinding
import app.data.model.PolicyConfig
import app.ui.viewmodel.DashboardViewModel
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import com.pelmerio.mdm.network.VpnOnDemand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardFragmentHome : Fragment() {

    /**
     * Inflated in onAttach rather than onCreateView, so every view created while the fragment
     * stays attached returns this same root.
     */
    private lateinit var binding: DashboardHomeBinding

    /**
     * Scoped to this fragment, so the policy list survives configuration changes but not removal
     * of the fragment.
     */
    val viewModel: DashboardViewModel by viewModels()

    // --- Click listeners ---
    object SslInstallClickListener : View.OnClickListener {
        // The status event goes out first; the certificate fetch then runs in GlobalScope on the
        // Default dispatcher, so it does not block the click and is not cancelled when the
        // fragment goes away.
        override fun onClick(v: View) {
            EventBus.post(SslCertStatusResult(true))
            GlobalScope.launch(Dispatchers.Default) {
                Helper().fetchSslCertificate()
            }
        }
    }

    object SendLogsClickListener : View.OnClickListener {
        /**
         * Unlike the SSL listener, sendLogs runs directly on the thread that delivers the click.
         */
        override fun onClick(v: View) {
            EventBus.post(SendLogsStatusResult(true))
            Helper().sendLogs()
        }
    }

    object CaptiveCheckClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The captive check is likewise called on the click's thread, right after the status
            // event.
            EventBus.post(WifiStatusResult(true))
            Helper().runCaptiveCheck()
        }
    }

    // --- UI Setup and Card Visibility Logic ---

    @SuppressLint("SetTextI18n")
    fun manageUI() {
        val packageName = PelmerioApp.getInstance().packageName

        // INVISIBLE rather than GONE keeps the About and Help cards' space in the layout for this
        // package.
        if (packageName == "com.pelmerio.mdm.bandh") {
            binding.layoutCardAbout.visibility = View.INVISIBLE
            binding.layoutCardHelp.visibility = View.INVISIBLE
        }

        // --- SSL UI ---
        updateSslCardVisibility()
        // Listener objects are singletons, so each manageUI call re-sets the same instance instead
        // of creating a new one.
        binding.dashCardSsl.setOnClickListener(SslInstallClickListener)

        // --- Debug UI ---
        updateDebugCardVisibility()
        binding.dashCardDebug.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_tempDisableCodeInput)
        }

        // --- Store UI ---
        updateStoreCardVisibility()
        binding.dashCardAppsStore.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentAppsStore)
        }

        // --- Logs UI ---
        updateLogsCardVisibility()
        binding.dashCardLogs.setOnClickListener(SendLogsClickListener)

        // --- Wi-Fi UI ---
        updatePwifiCardVisibility()
        binding.dashCardPublicWifi.setOnClickListener(CaptiveCheckClickListener)

        // --- Uninstall UI ---
        updateUninstallCardVisibility()
        binding.dashCardUninstall.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentUninstall)
        }

        // --- Navigation Cards ---
        binding.dashCardAppsManager.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_fragmentDashAppsManager)
        }
        binding.dashCardDeviceInfo.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_fragmentDashDevInfo)
        }
        binding.dashCardInfoAbout.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentAbout)
        }
        binding.dashCardInfoHelp.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentHelp)
        }
        binding.dashCardWifiManager.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentWifiManager)
        }

        // --- VPN UI ---
        updateVpnCardVisibility()
        binding.dashCardVpnManager.setOnClickListener {
            requestVpnPermission()
        }
    }

    fun updateDebugCardVisibility() {
        // A null permission returns early and leaves the card's current visibility untouched; only
        // true or false changes it.
        val shouldShow = Helper().getDebugButtonPermission() ?: return
        binding.layoutCardDebug.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateLogsCardVisibility() {
        // Not nullable here, so the logs card is always set to visible or gone.
        val shouldShow = Helper().isLoggingEnabled()
        binding.layoutLogsCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updatePwifiCardVisibility() {
        val shouldShow = Helper().getPublicWifiButtonPermission() ?: return
        binding.layoutLogsPwifi.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateSslCardVisibility() {
        // The SSL card depends only on the build check, never on a permission.
        if (Helper().isSpecialBuild()) {
            binding.layoutLogsSsl.visibility = View.GONE
        } else {
            binding.layoutLogsSsl.visibility = View.VISIBLE
        }
    }

    fun updateStoreCardVisibility() {
        val shouldShow = Helper().getStoreButtonPermission() ?: return
        binding.layoutCardStore.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateUninstallCardVisibility() {
        val shouldShow = Helper().getUninstallButtonPermission() ?: return
        binding.layoutLogsUninstall.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateVpnCardVisibility() {
        val shouldShow = Helper().getVpnButtonPermission() ?: return
        binding.layoutVpnManager.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    // --- VPN Permission Logic ---

    fun requestVpnPermission() {
        // Ask the system whether VPN consent is still needed
        val intent: Intent? = VpnService.prepare(PelmerioApp.getInstance())
        // VpnService.prepare returns an intent only when user consent is still needed; null means
        // consent is already held, and the result handler is then called directly with RESULT_OK.
        if (intent != null) {
            // The request code is not checked in onActivityResult, so any result reaching this
            // fragment is treated as the VPN consent reply.
            startActivityForResult(intent, 0)
        } else {
            // If intent is null, permission is already granted
            onActivityResult(0, Activity.RESULT_OK, null)
        }
    }

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        // A cancelled or failed consent does nothing.
        if (result == Activity.RESULT_OK) {
            CoroutineScope(Dispatchers.Default).launch {
                // The save runs on the Default dispatcher while VpnOnDemand.start is called at
                // once, so the start does not wait for the setting to be written.
                Helper().saveSetting(11, true)
            }
            VpnOnDemand.start(PelmerioApp.getInstance())
        }
    }

    // --- Lifecycle and View Management ---

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // layoutInflater is available once attached, so the binding exists before onCreateView
        // reads it.
        binding = DashboardHomeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // manageUI() is called in onResume

        try {
            // Initial visibility calls for promptly shown cards
            updatePwifiCardVisibility()
            updateSslCardVisibility()
            updateDebugCardVisibility()
            updateUninstallCardVisibility()
            updateLogsCardVisibility()
            updateStoreCardVisibility()
            updateVpnCardVisibility()
        } catch (e: Exception) {
            // Any exception skips the visibility calls after the failing one; it is logged with
            // its stack trace and the view is still returned, so onResume can rebuild the cards.
            val logTag = AppLogger.callerTag()
            AppLogger.error(logTag, "Error while loading initial buttons due to missing data. ${e.stackTraceToString()}")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Posted on every resume, not only the first.
        EventBus.post(ReturnHideCredentialsResult(true))

        // onResume runs on each return to the screen, so observers registered with this fragment
        // as owner are dropped before a new one is added.
        if (viewModel.policies.hasObservers()) {
            viewModel.policies.removeObservers(this)
        }

        // Rebuild the cards whenever the policy list changes
        viewModel.policies.observe(
            viewLifecycleOwner,
            Observer<List<PolicyConfig>> {
                // The list itself is ignored; every emission, including the latest value LiveData
                // replays on subscribe, rebuilds visibility and reattaches all listeners.
                manageUI()
            }
        )
    }
}
