/*
 * Lists the server locations from FlagList and lets the user pick one. Picking a location applies
 * its country profile and updates the policy in the background, then navigates back. The binding
 * is inflated in onAttach, and onResume rebuilds the recycler adapter and loads the locations each
 * time.
 */
package com.pelmerio.mdm.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmerio.mdm.PelmerioApp
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.SpacingItemDecoration
import app.location.ui.CountryAdapter
import app.support.info.FlagList
import app.core.client.dashboard.ServerLocationBinding
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServerLocationFragmentSelector : Fragment(), CountryAdapter.CountrySelectListener {
    // CountrySelectListener implementation for updating server location
    override fun onCountrySelected(value: String) {
        AppLogger.error(AppLogger.callerTag(), "User changed server to $value")
        // The profile is applied first and the policy updated after it, in order on the Default
        // dispatcher. GlobalScope keeps this work running after navigateUp leaves the fragment.
        GlobalScope.launch(Dispatchers.Default) {
            Helper().applyCountryProfile(value)
            Helper().updateAndApplyPolicy("serverchange")
        }
        // Navigation does not wait for the background update to finish.
        findNavController().navigateUp()
    }

    private lateinit var binding : ServerLocationBinding
    private lateinit var locationsAdapter: CountryAdapter

    private fun loadLocations() {
        val locations = FlagList.locations
        locationsAdapter.setCountries(locations)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(PelmerioApp.applicationContext())
            // The same binding's RecyclerView survives across resumes, so this check stops spacing
            // decorations from stacking.
            if (itemDecorationCount == 0) addItemDecoration(
                SpacingItemDecoration(5)
            )
            // A new adapter with this fragment as its listener is created on every resume, so
            // loadLocations must run after this.
            locationsAdapter = CountryAdapter(this@ServerLocationFragmentSelector)
            adapter = locationsAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        binding = ServerLocationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        setupRecyclerView()
        loadLocations()
    }
}
