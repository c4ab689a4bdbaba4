/*
 * Lets the user pick a country from a list or shows a detected location, then stores the result
 * through Helper and shows its flag. onAttach inflates the binding, onCreateView shows a wait
 * view, and onStart builds the list, fills it from FlagList.locations and launches detection. A
 * pick calls onCountrySelected, which changes the header text; setCurrentLocationUI reads that
 * text to choose between Helper's device location and the detected one. Both paths end in
 * saveAndShowLocation, which stores the value, updates the views and hides the wait view.
 */
package com.pelmerio.mdm.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.SpacingItemDecoration
import app.backoffice.workers.LocationManager
import app.dashboard.FragmentSetupLocationBinding
import app.location.ui.CountryAdapter
import app.support.info.FlagList
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.launch

class SetupFragmentLocation : Fragment(), CountryAdapter.CountrySelectListener {

    override fun onCountrySelected(value: String) {
        // This text is the marker that setCurrentLocationUI checks, so a later detection keeps the
        // user's pick.
        binding.tvAutomatic.text = getString(R.string.your_selection)
        AppLogger.error(AppLogger.callerTag(), "User selected: $value")
        saveAndShowLocation(getFlagDrawable(value), value)
    }

    lateinit var binding: FragmentSetupLocationBinding
    lateinit var locationsAdapter: CountryAdapter
    /**
     * Holds "NA" until a detection run in setCurrentLocationUI replaces it.
     */
    private var currentLocation = "NA"

    fun loadLocations() {
        val locations = FlagList.locations
        locationsAdapter.setCountries(locations)
    }

    @SuppressLint("NewApi")
    fun getFlagDrawable(countryName: String?): Drawable? {
        // Only four names have their own flag; any other value, including null or "NA", gets the
        // states flag.
        return when (countryName) {
            "Israel" -> {
                ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_israel_flag)
            }
            "Australia" -> {
                return ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_australia_flag)
            }
            "Canada" -> {
                return ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_canada_flag)
            }
            "Europe" -> {
                return ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_europe_flag)
            }
            else -> {
                return ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_states_flag)
            }
        }
    }

    fun setupRecyclerView() {
        binding.rvLocations.run {
            layoutManager = LinearLayoutManager(PelmerioApp.context)
            // onStart calls this on every start, and this check stops spacing decorations from
            // stacking. The layout manager and adapter are still replaced each time.
            if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(5))
            locationsAdapter = CountryAdapter(this@SetupFragmentLocation)
            adapter = locationsAdapter
        }
    }

    suspend fun setCurrentLocationUI() {
        val manager = LocationManager()
        currentLocation = manager.getCurrentLocation()
        AppLogger.debug(AppLogger.callerTag(), "Current location detected: $currentLocation")
        // A location the user picked stays; detection only shows it again.
        val location = if (binding.tvAutomatic.text == getString(R.string.your_selection)) Helper().getDeviceLocation() else currentLocation
        saveAndShowLocation(getFlagDrawable(location), location)
    }

    fun updateLocationViews(flagIcon: Drawable?, location: String) {
        // Each view is set in its own try block, so a failure on one still lets the rest run, and
        // the wait view still hides.
        try {
            binding.tvLocationRecomandation.text = location
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception while setting location text")
        }
        try {
            binding.ivLocationFlag.setImageDrawable(flagIcon)
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception while setting location flag")
        }
        try {
            binding.waitView.visibility = View.GONE
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception while setting visibility")
        }
    }

    fun saveAndShowLocation(flagIcon: Drawable?, location: String) {
        val helper = Helper()
        // The location is stored before the views change, so it is saved even if a view update
        // fails.
        helper.setLocation(location)
        updateLocationViews(flagIcon, location)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The binding is inflated at attach time and reused, so every onCreateView returns this
        // same root.
        binding = FragmentSetupLocationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // It stays visible until updateLocationViews hides it.
        binding.waitView.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        setupRecyclerView()
        loadLocations()
        // The launch is tied to the fragment's lifecycleScope, not the view's, and a new launch
        // happens on each start.
        lifecycleScope.launch {
            setCurrentLocationUI()
        }
    }
}
