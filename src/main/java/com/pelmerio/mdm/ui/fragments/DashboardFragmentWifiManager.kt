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
import com.otaliastudios.elements.Adapter
import f.j.a.i_2
import f.j.a.l_2
import f.p.b.p_2

@Suppress("DEPRECATION")
class DashboardFragmentWifiManager: Fragment() {
    private lateinit var binding : DashboardWifiManagerBinding
    /**
     * Looked up once at construction. The !! uses below throw if the service is absent.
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

    /**
     * An empty result leaves the list already on screen untouched. Only a non-empty result
     * rebuilds it.
     */
    private fun getScanResults(results: MutableList<ScanResult>) {

        if (results.isEmpty()) {
            AppLogger.debug(
                AppLogger.callerTag,
                "SCAN RESULTS IT'S EMPTY"
            )
            return
        }

        AppLogger.debug(
            AppLogger.callerTag,
            "GOT SCAN RESULTS $results"
        )

        showHotspotList(results)
    }

    private fun showHotspotList(hotspots: MutableList<ScanResult>) {
        Adapter.b(this).apply {
            b(l_2.b(hotspots))
            a(
                i_2.a(
                    PelmerioApp.applicationContext(),
                    R.layout.lv_hotspot_info,
                    0
                ) { view: View, item: ScanResult ->
                    // Binding hotspot name with view
                    var hotspotName = "Hidden Network"
                    // Null, empty or whitespace-only SSIDs show as "Hidden Network". Others are
                    // trimmed, e.g. " Home " shows as "Home".
                    item.SSID?.apply {
                        if (isNotEmpty() && !isBlank()) {
                            hotspotName = item.SSID.trim()
                        }
                    }

                    view.findViewById<TextView>(R.id.tv_hotspot_name).text = hotspotName
                    view.findViewById<TextView>(R.id.tv_hotspot_mac).text = item.BSSID
                    // Raw numbers are shown: level in dBm and frequency in MHz, e.g. -60 and 2412.
                    view.findViewById<TextView>(R.id.tv_hotspot_signal).text =
                        item.level.toString()
                    view.findViewById<TextView>(R.id.tv_hotspot_status).text =
                        item.frequency.toString()
                })
            d(binding.rvWifiManager)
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
            AppLogger.callerTag,
            "Wi-Fi status: ${wifiManager!!.isWifiEnabled}"
        )
        // Reflects the state when the view is created. Toggling is handled by the click listener
        // set in onResume.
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
        // Every double quote is removed, so an SSID reported as "Home" with quotes displays as
        // Home.
        binding.tvHotspotName.text = currentNetwork.replace("\"","")

        with(binding.wifiSwitchStatus) {
            setOnClickListener {
                // The branch follows the Wi-Fi state at click time, not the switch's checked
                // value.
                if (wifiManager.isWifiEnabled) {
                    p_2.y(PelmerioApp.applicationContext()).a()
                } else {
                    p_2.y(PelmerioApp.applicationContext()).b(::checkResult)
                }
            }
        }

        p_2.y(PelmerioApp.applicationContext())
            .c(::getScanResults)
            .start()
    }
}
