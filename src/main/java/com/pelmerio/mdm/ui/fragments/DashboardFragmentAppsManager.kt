/*
 * Shows the installed apps in a searchable, sortable list, lets the user tick apps, and emails the
 * ticked package names to a support address. Each onResume empties the view model's table and
 * refills it on a background coroutine from Helper().listInstalledApps. It then calls filterApps,
 * which picks a LiveData query from a name search or from three stored settings and passes it to
 * showApps. showApps builds a paging adapter whose row binder draws each AppInfo and adds or
 * removes its package in selectedPackages. That list is shared by row binding, the callback that
 * shows or hides the action button, and the email action.
 */
package com.pelmerio.mdm.ui.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.ReturnHideCredentialsResult
import app.data.model.AppInfo
import app.core.mdm.databinding.FragmentDashboardAppsManagerBinding
import ui.viewmodel.DashboardFragmentAppsManagerViewModel
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import app.paging.Adapter
import app.paging.binding.LayoutPageAdapter
import app.paging.binding.LiveDataPageSource
import util.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardFragmentAppsManager : Fragment() {

    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDashboardAppsManagerBinding

    /**
     * Drops the view references held in these fields once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.rootView != null) {
            this.rootView = null
        }
        if (this.recyclerView != null) {
            this.recyclerView = null
        }
        if (this.progressBar != null) {
            this.progressBar = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the binding root becomes
        // the fragment's view.
        binding = FragmentDashboardAppsManagerBinding.inflate(layoutInflater)
        progressBar = binding.pbAppsloader
        // The list starts hidden, with the spinner shown, until showApps binds the first row; the
        // action button shows only while apps are selected.
        binding.rvAppsInfo.visibility = View.INVISIBLE
        // selectedPackages lives on the fragment instance, so a recreated view starts with the
        // button matching any selection already made.
        binding.floatingActionButton.visibility = if (selectedPackages.isEmpty()) View.INVISIBLE else View.VISIBLE
        progressBar?.visibility = View.VISIBLE

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, before the app list is rebuilt.
        EventBus.post(ReturnHideCredentialsResult(false))
        // Empties the table first, so each resume rebuilds it from the current install list.
        appsViewModel.clearTable()

        // Runs on Dispatchers.Default so listing packages stays off the main thread; each insert
        // also runs there.
        GlobalScope.launch(Dispatchers.Default) {
            // Joins two results: the listInstalledApps call with 0, plus the call with 2 when
            // getShowHiddenServices is true or with 1 otherwise.
            val visibleApps = Helper().listInstalledApps(0) + Helper().listInstalledApps(
                if(Helper().getShowHiddenServices()) {
                    2
                } else {
                    1
                }
            )

            visibleApps.forEach { appsViewModel.insert(it) }
        }
        // Runs without waiting for the inserts; the observer set up in filterApps redraws each
        // time getAppsLiveData emits.
        filterApps(false, null)

        selectedPackages.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(data: ObservableList<String>) {
            }

            override fun onItemRangeChanged(data: ObservableList<String>, start: Int, count: Int) {
                TODO("Not yet implemented")
            }

            // Together with onItemRangeRemoved this keeps the button visible only while at least
            // one package is selected, e.g. ticking one app shows it and unticking that app hides
            // it.
            override fun onItemRangeInserted(data: ObservableList<String>, start: Int, count: Int) {
                if (selectedPackages.size > 0) {
                    binding.floatingActionButton.visibility = View.VISIBLE
                }
            }

            override fun onItemRangeMoved(data: ObservableList<String>, fromIndex: Int, toIndex: Int, count: Int) {
                TODO("Not yet implemented")
            }

            override fun onItemRangeRemoved(data: ObservableList<String>, start: Int, count: Int) {
                if (selectedPackages.size < 1) {
                    binding.floatingActionButton.visibility = View.INVISIBLE
                }
            }
        })

        binding.applicationSettingsButton.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragmentAppsManager_to_applicationSettings)
        }

        // With packages "a.b" and "c.d" selected, the body reads "...issues:\n\na.b\nc.d\n\nPlease
        // assist."; the subject appends the filtering user. The !! throws NullPointerException if
        // the support info has no email.
        binding.floatingActionButton.setOnClickListener {
            if(selectedPackages.isEmpty()) {
                Toaster.show(PelmerioApp.applicationContext(), "No apps selected")
            } else {
                val filteringUser = Helper().getFilteringUser()
                var selectedApps = ""
                selectedPackages.forEach {
                    selectedApps += "$it\n"
                }
                val body = "The following applications are having issues:\n\n$selectedApps\nPlease assist."
                val subject =
                    getString(R.string.title_support_email_apps) + " - User: $filteringUser"

                Helper().sendEmail(
                    Helper().getSupportInfo(PelmerioApp.applicationContext().packageName).email!!,
                    subject,
                    body
                )
            }
        }

        // On each edit onTextChanged runs before afterTextChanged. For empty text the search with
        // "" runs first and the settings-based list replaces it.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if(editable.toString().isEmpty()) {
                    filterApps(false, null)
                } else {
                    filterApps(true, editable.toString())
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                filterApps(true, text.toString())
            }
        })
    }

    /**
     * Holds package names, not AppInfo rows; a name is added only when its row is unchecked, so a
     * single row never adds it twice.
     */
    private var selectedPackages: ObservableList<String> = ObservableArrayList()

    /**
     * Scoped to this fragment, so the table and its queries outlive view recreation but not the
     * fragment.
     */
    private val appsViewModel: DashboardFragmentAppsManagerViewModel by viewModels()

    /**
     * When searching is true, query must be non-null or the !! throws.
     */
    private fun filterApps(searching: Boolean, query: String?) {
       when {
           searching -> {
               showApps(appsViewModel.getAppsByName(query!!))
               // Notifies the adapter that showApps has just attached.
               binding.rvAppsInfo.adapter?.notifyDataSetChanged()
           }
           else -> {
               // The emitted list is not used; each emission only re-runs the choice below with
               // the current settings. The fragment is the lifecycle owner, so delivery stops when
               // it is destroyed.
               appsViewModel.getAppsLiveData().observe(this) { allAppsWithFilteredList ->
                        val visibleApps = Helper().getAppManagerVisibleApps()
                        val orderBy = Helper().getAppManagerOrderBy()
                        val orderByDisplay = Helper().getAppManagerOrderByDisplay()
                        // visibleApps picks the getAll, getSystem or getUser query, orderBy picks
                        // name or package, and orderByDisplay picks ascending or descending. For
                        // example 2, 1, 0 selects getUserByPackageAsc. Any other combination
                        // matches no branch and leaves the current list in place.
                        when {
                            visibleApps == 0 && orderBy == 0 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getAllByNameAsc())
                            }
                            visibleApps == 0 && orderBy == 0 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getAllByNameDesc())
                            }
                            visibleApps == 0 && orderBy == 1 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getAllByPackageAsc())
                            }
                            visibleApps == 0 && orderBy == 1 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getAllByPackageDesc())
                            }
                            visibleApps == 1 && orderBy == 0 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getSystemByNameAsc())
                            }
                            visibleApps == 1 && orderBy == 0 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getSystemByNameDesc())
                            }
                            visibleApps == 1 && orderBy == 1 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getSystemByPackageAsc())
                            }
                            visibleApps == 1 && orderBy == 1 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getSystemByPackageDesc())
                            }
                            visibleApps == 2 && orderBy == 0 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getUserByNameAsc())
                            }
                            visibleApps == 2 && orderBy == 0 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getUserByNameDesc())
                            }
                            visibleApps == 2 && orderBy == 1 && orderByDisplay == 0 -> {
                                showApps(appsViewModel.getUserByPackageAsc())
                            }
                            visibleApps == 2 && orderBy == 1 && orderByDisplay == 1 -> {
                                showApps(appsViewModel.getUserByPackageDesc())
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds a fresh adapter on every call and attaches it to the RecyclerView, replacing the one
     * used before.
     */
    private fun showApps(appInfoLiveData: LiveData<List<AppInfo>>) {
        val adapterBuilder = Adapter.builder(this)

        adapterBuilder.addSource(
            LiveDataPageSource(appInfoLiveData, 0)
        )

        val viewFactory = LayoutPageAdapter(
            PelmerioApp.applicationContext(),
            R.layout.lv_apps_appinfo,
            0
        ) { view, item: AppInfo ->

            val logo = packageManager.getApplicationIcon(item.packageName)

            view.findViewById<ImageView>(R.id.iv_apps_app_logo).setImageDrawable(
                logo
            )
            view.findViewById<CheckedTextView>(R.id.tv_apps_app_name).text = item.appName ?: "Name not found"
            // The tick is taken from selectedPackages rather than from the recycled view, so
            // reused rows show the right state.
            view.findViewById<CheckedTextView>(R.id.tv_apps_app_name).isChecked = selectedPackages.contains(item.packageName)
            view.findViewById<TextView>(R.id.tv_apps_package_name).text = item.packageName
            view.setOnClickListener {
                // Toggles using the view's current tick, then updates both selectedPackages and
                // the view so they stay in step.
                val isChecked = view.findViewById<CheckedTextView>(R.id.tv_apps_app_name).isChecked
                if(isChecked) {
                    selectedPackages.remove(item.packageName)
                } else {
                    selectedPackages.add(item.packageName)
                }
                view.findViewById<CheckedTextView>(R.id.tv_apps_app_name).isChecked = !isChecked
            }
            // Runs on every bind, so the spinner stays up until a first row is bound, and stays up
            // if the list is empty.
            binding.rvAppsInfo.visibility = View.VISIBLE
            binding.pbAppsloader.visibility = View.INVISIBLE
        }

        adapterBuilder.addPresenter(viewFactory)
        adapterBuilder.into(binding.rvAppsInfo)
    }

    /**
     * Set when the fragment is constructed, from the application context rather than an activity.
     */
    private val packageManager: PackageManager = PelmerioApp.applicationContext().packageManager
}
