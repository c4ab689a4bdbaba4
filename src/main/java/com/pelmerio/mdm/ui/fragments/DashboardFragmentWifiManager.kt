/*
 * Shows the device's Wi-Fi state, the name of the connected network and a list of nearby access
 * points, using WifiUtils to toggle and scan. The WifiManager is fetched once when the fragment is
 * built. onCreateView sets the switch from its enabled flag. onResume then shows the current SSID,
 * attaches the toggle listener and starts a scan. Scan results go to getScanResults, which drops
 * empty lists and passes the rest to showHotspotList for binding into the recycler view.
 */
package com.pelmerio.mdm.ui.fragments

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.backoffice.AppLogger
import app.core.client.dashboard.DashboardWifiManagerBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import app.paging.Adapter
import app.paging.binding.LayoutPageAdapter
import app.paging.binding.ListPageSource
import com.thanosfisherman.wifiutils.WifiUtils

/**
 * Suppresses deprecation warnings for the whole class, which reads WifiManager.connectionInfo.
 */
@Suppress("DEPRECATION")
class DashboardFragmentWifiManager: Fragment() {
    private lateinit var binding : DashboardWifiManagerBinding
    /**
     * Cast as nullable, so later calls dereference it with !!.
     */
    private val wifiManager = PelmerioApp.applicationContext().applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager?

    private fun checkResult(availability: Boolean) {
        if (availability) {
            Toast.makeText(PelmerioApp.applicationContext(), "WIFI ENABLED", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(PelmerioApp.applicationContext(), "COULDN'T ENABLE WIFI", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getScanResults(results: MutableList<ScanResult>) {

        // An empty scan only logs and returns, so the recycler keeps whatever list it showed
        // before.
        if (results.isEmpty()) {
            AppLogger.debug(
                AppLogger.callerTag(),
                "SCAN RESULTS IT'S EMPTY"
            )
            return
        }

        AppLogger.debug(
            AppLogger.callerTag(),
            "GOT SCAN RESULTS $results"
        )

        showHotspotList(results)
    }

    private fun showHotspotList(hotspots: MutableList<ScanResult>) {
        // Each scan builds a new adapter over the result list and installs it into rvWifiManager.
        Adapter.builder(this).apply {
            addSource(ListPageSource(hotspots, 0))
            addPresenter(
                LayoutPageAdapter(
                    PelmerioApp.applicationContext(),
                    R.layout.lv_hotspot_info,
                    0
                ) { view: View, item: ScanResult ->
                    // Binding hotspot name with view
                    var hotspotName = "Hidden Network"
                    // A null, empty or blank SSID keeps "Hidden Network"; otherwise the trimmed
                    // SSID is shown, e.g. "  Home " becomes "Home".
                    item.SSID?.apply {
                        if (isNotEmpty() && !isBlank()) {
                            hotspotName = item.SSID.trim()
                        }
                    }

                    view.findViewById<TextView>(R.id.tv_hotspot_name).text = hotspotName
                    view.findViewById<TextView>(R.id.tv_hotspot_mac).text = item.BSSID
                    // ScanResult.level is in dBm and frequency in MHz. Both appear as raw
                    // integers, and the status view shows the frequency.
                    view.findViewById<TextView>(R.id.tv_hotspot_signal).text =
                        item.level.toString()
                    view.findViewById<TextView>(R.id.tv_hotspot_status).text =
                        item.frequency.toString()
                })
            into(binding.rvWifiManager)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        binding = DashboardWifiManagerBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        AppLogger.debug(
            AppLogger.callerTag(),
            "Wi-Fi status: ${wifiManager!!.isWifiEnabled}"
        )
        // The switch reflects the state only at view creation; onResume does not sync it again.
        binding.wifiSwitchStatus.isChecked = wifiManager.isWifiEnabled
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val info = wifiManager!!.connectionInfo
        val currentNetwork = info.ssid
        // connectionInfo returns a UTF-8 SSID wrapped in double quotes, and every quote is
        // stripped, so "\"Home\"" shows as Home.
        binding.tvHotspotName.text = currentNetwork.replace("\"","")

        with(binding.wifiSwitchStatus) {
            setOnClickListener {
                // The action follows the radio's current state at click time, not the switch's
                // checked value.
                if (wifiManager.isWifiEnabled) {
                    WifiUtils.withContext(PelmerioApp.applicationContext()).disableWifi()
                } else {
                    WifiUtils.withContext(PelmerioApp.applicationContext()).enableWifi(::checkResult)
                }
            }
        }

        // A new scan starts on every resume, and its results arrive asynchronously in
        // getScanResults.
        WifiUtils.withContext(PelmerioApp.applicationContext())
            .scanWifi(::getScanResults)
            .start()
    }
}
