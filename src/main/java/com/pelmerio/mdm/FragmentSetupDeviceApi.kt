/*
 * Runs the device-API setup screen, where checking a box starts a two-step Knox activation whose
 * outcome is saved into the shared setup settings. onAttach inflates one of two layouts into
 * binding. onCreateView returns that layout's root and keeps the box in step with the settings
 * LiveData. onResume subscribes to ReturnKnoxActivationResult events and wires the box's click
 * listener. A click that leaves the box checked calls activateKnox, and a successful type 0 result
 * chains into activateBackwardsKnox; a type 1 or 2 result, or a failed type 0, writes internalApi
 * and hides the progress views. Every view change casts binding to the permission layout, so with
 * the Google layout those changes do nothing.
 */
package com.pelmerio.mdm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.ReturnKnoxActivationResult
import app.backoffice.ShowToastResult
import app.dashboard.FragmentSetupApiGoogleBinding
import app.dashboard.FragmentSetupApiPermissionBinding
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.viewmodel.SetupSharedViewModel

class FragmentSetupDeviceApi : Fragment() {

    /**
     * Set in each onResume and disposed in onDestroyView and before re-subscribing; the
     * isInitialized checks cover a view destroyed before any resume.
     */
    private lateinit var busSubscription: Disposable

    /**
     * viewModels() scopes this instance to the fragment itself; setupSettings is read and written
     * here, and settingsLiveData drives the checkbox.
     */
    private val viewModel: SetupSharedViewModel by viewModels()

    /**
     * Activates the backwards compatible Knox permission in the background
     */
    private fun activateBackwardsKnox() {
        AppLogger.debug(AppLogger.callerTag(), "Enabling Knox Compatibility Permission!")
        (binding as? FragmentSetupApiPermissionBinding)?.pbKnoxActivation?.visibility = View.VISIBLE
        (binding as? FragmentSetupApiPermissionBinding)?.tvKnoxWait?.visibility = View.VISIBLE
        // The scope is not tied to the fragment lifecycle and the call is not awaited; the outcome
        // reaches the screen only through the bus subscription made in onResume.
        CoroutineScope(Dispatchers.Default).launch {
            Helper().activateBackwardsCompatibleKnox(false)
        }
    }

    private fun activateKnox() {
        AppLogger.debug(AppLogger.callerTag(), "Enabling Knox Permission!")
        (binding as? FragmentSetupApiPermissionBinding)?.pbKnoxActivation?.visibility = View.VISIBLE
        (binding as? FragmentSetupApiPermissionBinding)?.tvKnoxWait?.visibility = View.VISIBLE
        // Fire-and-forget like the backwards compatible step; onResume's subscription handles the
        // resulting type 0 or type 2 event.
        CoroutineScope(Dispatchers.Default).launch {
            Helper().activateKnox(false)
        }
    }

    /**
     * Holds whichever generated binding onAttach chose, so every layout-specific access must cast
     * it first.
     */
    private lateinit var binding: ViewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // inflate the layout matching the configured layout type
        val layoutType: Int = Helper.layoutType()
        // Only 1 and 2 assign binding, so layoutType must be one of them before onCreateView,
        // which reads it.
        when (layoutType) {
            1 -> {
                // Inflated without a parent in onAttach, before any view exists, using the
                // fragment's own layoutInflater.
                binding = FragmentSetupApiPermissionBinding.inflate(layoutInflater)
            }

            2 -> {
                binding = FragmentSetupApiGoogleBinding.inflate(layoutInflater)
            }
        }
        AppLogger.info(
            AppLogger.callerTag(),
            "ATTACHED DEVICE API SCREEN with fragment layout $layoutType"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; a null
        // internalApi leaves the box as it is. Only the permission layout has the box.
        viewModel.settingsLiveData.observe(
            viewLifecycleOwner
        ) { settings ->
            settings.internalApi?.let {
                (binding as? FragmentSetupApiPermissionBinding)?.cbAdditionalApi?.isChecked = it
            }
        }
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::busSubscription.isInitialized) {
            busSubscription.dispose()
        }
    }

    override fun onResume() {
        super.onResume()

        // drop the subscription of an earlier resume so events are handled only once
        if (::busSubscription.isInitialized) {
            busSubscription.dispose()
        }

        // Example chain: a checked box runs activateKnox, then type 0 with result true runs
        // activateBackwardsKnox, then type 1 with result true stores internalApi = true and hides
        // the progress views.
        busSubscription = EventBus.observeEvents(ReturnKnoxActivationResult::class.java)
            .subscribe { knoxActivationResult ->
                when (knoxActivationResult.type) {
                    // result of the Knox activation (ReceiverLicense posts the Knox licence
                    // status as type 0)
                    0 -> {
                        // On success the progress views stay visible and the backwards compatible
                        // activation follows, its result coming as type 1; the return skips the
                        // reset below.
                        if (knoxActivationResult.result) {
                            activateBackwardsKnox()
                            return@subscribe
                        }

                        // A failed licence activation ends the chain: internalApi false is stored
                        // and the backwards compatible step is never started.
                        var lSettings = viewModel.setupSettings
                        lSettings.internalApi = false
                        viewModel.insertSettings(lSettings)

                        (binding as? FragmentSetupApiPermissionBinding)?.pbKnoxActivation?.visibility =
                            View.GONE
                        (binding as? FragmentSetupApiPermissionBinding)?.tvKnoxWait?.visibility =
                            View.GONE
                    }

                    // result of the backwards compatible activation, the last one
                    1 -> {
                        // internalApi simply mirrors the result here; both branches then hide the
                        // progress views.
                        if (knoxActivationResult.result) {
                            var lSettings = viewModel.setupSettings
                            lSettings.internalApi = true
                            viewModel.insertSettings(lSettings)
                        } else {
                            var lSettings = viewModel.setupSettings
                            lSettings.internalApi = false
                            viewModel.insertSettings(lSettings)
                        }

                        (binding as? FragmentSetupApiPermissionBinding)?.pbKnoxActivation?.visibility =
                            View.GONE
                        (binding as? FragmentSetupApiPermissionBinding)?.tvKnoxWait?.visibility =
                            View.GONE
                    }

                    // license could not be fetched
                    2 -> {
                        var lSettings = viewModel.setupSettings
                        lSettings.internalApi = false
                        viewModel.insertSettings(lSettings)

                        (binding as? FragmentSetupApiPermissionBinding)?.pbKnoxActivation?.visibility =
                            View.GONE
                        (binding as? FragmentSetupApiPermissionBinding)?.tvKnoxWait?.visibility =
                            View.GONE

                        // Only this case posts a user-visible message; failed type 0 and type 1
                        // results show no toast.
                        EventBus.post(ShowToastResult("Error while fetching Knox license!"))
                    }
                }
            }

        // When internalApi is null, neither the box state nor the click listener is set on this
        // resume.
        if (viewModel.setupSettings.internalApi != null) {
            (binding as? FragmentSetupApiPermissionBinding)?.cbAdditionalApi?.isChecked =
                viewModel.setupSettings.internalApi!!
            (binding as? FragmentSetupApiPermissionBinding)?.cbAdditionalApi?.jumpDrawablesToCurrentState()

            (binding as? FragmentSetupApiPermissionBinding)?.cbAdditionalApi?.apply {
                // Each resume sets the listener again, replacing the one from the previous resume.
                setOnClickListener {
                    // The box is disabled on every click, including one that unchecks it; only a
                    // click that leaves it checked starts activation.
                    this.isEnabled = false;

                    if (isChecked) {
                        activateKnox()
                    }
                }
            }
        }
    }
}
