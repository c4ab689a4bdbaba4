/*
 * An activity that hosts the dashboard navigation graph, shows a credentials header and turns
 * results arriving on the app's EventBus into styled snackbar dialogs. onCreate inflates the
 * binding, wires the bottom bar and action bar to the NavController, then reads the
 * "migrationStatus" preference to choose between a one-time login screen and a post-migration
 * policy update. onResume subscribes one Disposable per event type and attaches the header's click
 * listeners; onPause disposes every one of them, so events are only handled while the activity is
 * in the foreground. onPause depends on onResume having assigned all the lateinit subscription
 * fields first.
 */
package com.pelmerio.mdm.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI.setupActionBarWithNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.mdm.core.databinding.ActivityDashboardBinding
import app.ui.viewmodel.DashboardViewModel
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.AppLogger
import app.backoffice.ReturnHideCredentialsResult
import app.backoffice.ReturnLogsResult
import app.backoffice.ReturnMinimiseApp
import app.backoffice.ReturnPolicyNotification
import app.backoffice.ReturnPolicyResult
import app.backoffice.ReturnSSLCertInstall
import app.backoffice.ReturnCredentialsResult
import app.backoffice.SendLogsStatusResult
import app.backoffice.SslCertPresentResult
import app.backoffice.SslCertStatusResult
import app.backoffice.VerifyCredentialsResult
import app.backoffice.WifiResult
import app.backoffice.WifiStatusResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import util.toast.Toaster

class DashboardManager : AppCompatActivity() {

  /**
   * Scoped to this activity; onResume observes its credentials LiveData to keep the header's login
   * text current.
   */
  val viewModel : DashboardViewModel by viewModels()

  /**
   * Each subscription field is assigned in onResume and disposed in onPause, so reading one before
   * the first onResume throws UninitializedPropertyAccessException.
   */
  lateinit var verifyCredentialsResult: Disposable
  lateinit var hideCredentialsResult: Disposable
  lateinit var testCredentialsResult: Disposable
  lateinit var policyUpdateResult: Disposable
  lateinit var policyUpdateNotification: Disposable
  lateinit var sslCertStatus: Disposable
  lateinit var sslInstallResult: Disposable
  lateinit var sslCertPresent: Disposable
  lateinit var captiveNetworkResult: Disposable
  lateinit var logsResult: Disposable
  lateinit var sendLogsStatus: Disposable
  lateinit var captiveWifiStatus: Disposable
  lateinit var minimiseApp: Disposable
  private lateinit var binding: ActivityDashboardBinding
  private lateinit var navController: NavController

  /**
   * Changes the header only when credentials are registered, otherwise leaving whatever text it
   * already shows; a null from the DAO is shown as "Basic". It runs the database query on the
   * calling thread, which here is the main thread (onCreate, onResume and the LiveData observer).
   */
  fun updateLoginInfo() {
    if (Helper().isCredentialsRegistered()) {
      val cred = AppDatabase.getInstance().credentialsDao().getLoginInfo() ?: "Basic"
      binding.layoutCredentials.tvHomeLoginInfo.text =  cred
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDashboardBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Must follow the binding assignment above, since updateLoginInfo writes into binding's views.
    updateLoginInfo()
    // The nav host lives in the layout set just above, so this lookup only works after
    // setContentView.
    navController = Navigation.findNavController(this, R.id.nav_host_fragment_dashboard)
    setupBottomNav(navController)
    // The toolbar has to be the support action bar before setupActionBar links it to the
    // NavController.
    setSupportActionBar(findViewById(R.id.dashboard_toolbar))
    setupActionBar(navController)
    AppLogger.debug(AppLogger.callerTag(), "Checking migration status for showing message...")

    // If the preference read throws, the default "no" is kept, so a read failure is handled like
    // "no migration".
    var migrationStatus = "no"
    try {
      migrationStatus = Helper().getStringPreference("migrationStatus")
    } catch (e: Exception) {
    }
    AppLogger.debug(AppLogger.callerTag(), "Migration status: $migrationStatus")
    Helper().applyLanguage(this)

    // For "no", the login screen is shown once and the flag is set so later launches skip it. For
    // "yes", a policy update runs with reason "migrationComplete" and the status is set to "gone",
    // so it runs only once. Any other value, "gone" included, does nothing.
    when (migrationStatus) {
      "no" -> {
        if (migrationStatus=="no" && !Helper().isInitialCredentialsDisplayed()) {
          navController.navigate(R.id.action_dashboardFragmentSupport_to_dashboardFilteringLogin)
          Helper().setInitialCredentialsDisplay(true)
        }
      }
      "yes" -> {
        AppLogger.debug(AppLogger.callerTag(), "We had a migration. Lets show a nice screen")
        // The policy update runs on the Default dispatcher, off the main thread; saveSetting below
        // does not wait for it to finish.
        CoroutineScope(Dispatchers.Default).launch {
          Helper().updateAndApplyPolicy("migrationComplete")
        }
        Helper().saveSetting("migrationStatus","gone")
      }
      else -> {
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.toolbar_items, menu)
    return true
  }

  override fun onSupportNavigateUp(): Boolean {
    return navController.navigateUp()
  }

  private fun setupActionBar(navController: NavController) {
    setupActionBarWithNavController(this, navController)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results for request code 111 get the slide_stay/slide_down transition; all other
    // results just go to super.
    if (requestCode==111) {
      overridePendingTransition(R.anim.slide_stay,R.anim.slide_down)
    }
  }

  private fun setupBottomNav(navController: NavController) {
    // Nullable lookup: if the layout has no bottom bar, bottom navigation setup is skipped.
    val botmNav: BottomNavigationView? = findViewById(R.id.dash_bottom_navbar)
    if (botmNav!=null) {
      botmNav.setupWithNavController(navController)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val navController = Navigation.findNavController(this, R.id.nav_host_fragment_dashboard)
    // Every item is tried as a navigation destination first; the alert icon additionally shows
    // either a toast or UpdateAlert, depending on whether an upgrade is available.
    val navDestinationSelected = item.onNavDestinationSelected(navController)
    if (item.itemId==R.id.alert_icon) {
      if (!Helper().isUpgradeAvailable()) {
        Toaster.show(PelmerioApp.instance, "No new notifications!")
      } else {
        val intent = Intent(PelmerioApp.instance,UpdateAlert::class.java)
        startActivity(intent)
      }
    }
    // Returns true when navigation handled the item, otherwise falls back to the default handling.
    return navDestinationSelected || super.onOptionsItemSelected(item)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Only request code 1234 is handled. An empty grantResults, as on a cancelled request, counts
    // as a denial and shows the toast.
    when (requestCode) {
      1234 -> {
        if ((grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED)) {
          AppLogger.debug(AppLogger.callerTag(), "We are allowed to check calls")
        } else {
          Toast.makeText(
            PelmerioApp.instance,
            "Permission denied",
            Toast.LENGTH_SHORT
          ).show()
        }
        return
      }
    }
  }

  override fun onResume() {
    super.onResume()
    AppLogger.debug(AppLogger.callerTag(), "Dashboard on resume!")
    // Removes this owner's earlier observers so that repeated resumes do not stack duplicate
    // observers on credentials.
    if (viewModel.credentials.hasObservers()) {
      viewModel.credentials.removeObservers(this)
    }
    viewModel.credentials.observe(this, Observer {
      updateLoginInfo()
    })
    // Refreshes right away as well, without waiting for the LiveData to emit.
    updateLoginInfo()

    // These handlers change views and show dialogs directly, without switching threads, unlike the
    // minimiseApp handler further down.
    hideCredentialsResult = EventBus.observeEvents(ReturnHideCredentialsResult::class.java).subscribe { hideCredentialsResult ->
        when (hideCredentialsResult.result) {
          // true shows the whole credentials header and false removes it from the layout.
          true -> binding.layoutCredentials.root.visibility = View.VISIBLE
          false -> binding.layoutCredentials.root.visibility = View.GONE
        }
      }
    verifyCredentialsResult = EventBus.observeEvents(VerifyCredentialsResult::class.java)
      .subscribe { verifyCredentialsResult ->
        when (verifyCredentialsResult.verified) {
          false ->
          {
            Helper().showStyledDialog(this,"Invalid credentials! Please reach support!",Snackbar.LENGTH_SHORT, R.color.colorPrimary,  R.color.colorTextRed)
          }
          true ->
          {
            Helper().showStyledDialog(this,"Credentials correct!", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextWhite)
          }
        }
      }
    // On a successful credentials test, the core service is also started after the confirmation
    // dialog.
    testCredentialsResult = EventBus.observeEvents(ReturnCredentialsResult::class.java)
      .subscribe { credentialsResult ->
        when (credentialsResult.result) {
          false ->
          {
            Helper().showStyledDialog(this,"Invalid credentials! Please try again!", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextRed)
          }
          true ->
          {
            Helper().showStyledDialog(this,"Credentials correct!", Snackbar.LENGTH_SHORT,R.color.colorPrimary, R.color.colorTextWhite)
            Helper().startCoreService()
          }

        }
      }
    policyUpdateResult =
      EventBus.observeEvents(ReturnPolicyResult::class.java).subscribe { policyResult ->
        when (policyResult.result) {
          // Result codes: 0 is a new policy, 1 the same policy, 2 a failed update; any other value
          // shows nothing.
          0 ->
          {
            Helper().showStyledDialog(this,"New Policy Received",Snackbar.LENGTH_SHORT,R.color.colorPrimary, R.color.colorTextWhite)
          }
          1 ->
          {
            Helper().showStyledDialog(this,"Same Policy Received", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextWhite)
          }
          2 ->
          {
            Helper().showStyledDialog(this,"Update Policy failed!", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextRed)
          }
        }
      }
    policyUpdateNotification =
      EventBus.observeEvents(ReturnPolicyNotification::class.java).subscribe {
       Helper().showStyledDialog(this,"Update policy in progress...", Snackbar.LENGTH_LONG,R.color.colorPrimary,  R.color.colorTextWhite)
      }
    sslInstallResult = EventBus.observeEvents(ReturnSSLCertInstall::class.java)
      .subscribe { sslCertInstallResult ->
        when (sslCertInstallResult.result) {
          true ->
          {
            Helper().showStyledDialog(this,"SSL certificate install complete!",Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextWhite)
          }
          false ->
          {
            Helper().showStyledDialog(this,"SSL certificate install failed!", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextRed)
          }
        }
      }
    sslCertPresent = EventBus.observeEvents(SslCertPresentResult::class.java)
      .subscribe { sslCertPresentResult ->
        when (sslCertPresentResult.present) {
          true ->
          {
            Helper().showStyledDialog(
              this,"SSL certificate already installed!", Snackbar.LENGTH_SHORT
            ,R.color.colorPrimary,  R.color.colorTextWhite)
          }
          false ->
          {
            Helper().showStyledDialog(
              this,"SSL certificate will be installed!",
              Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextRed
            )
          }
        }
      }
    captiveNetworkResult = EventBus.observeEvents(WifiResult::class.java)
      .subscribe { captiveNetworkResult ->
        when (captiveNetworkResult.result) {
          false ->
          {
            Helper().showStyledDialog(this,"No captive network detected!",
              Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextWhite)
          }
          true ->
          {
            Helper().showStyledDialog(this,
              "Captive network detected!",
              Snackbar.LENGTH_SHORT, R.color.colorPrimary,  R.color.colorTextRed)
            // The action starts from the home fragment, so the navigation component needs a
            // destination that defines this action to be current when the event arrives.
            navController.navigate(R.id.action_dashboardFragmentHome_to_dashboardFragmentWifi)
          }
        }
      }
    sendLogsStatus =
      EventBus.observeEvents(SendLogsStatusResult::class.java).subscribe { sendLogsStatusResult ->
        when (sendLogsStatusResult.status) {
          // true shows an indefinite "sending logs" snackbar; false is ignored here.
          true -> {
            Helper().showStyledDialog(this,"Please wait, sending logs...",
              Snackbar.LENGTH_INDEFINITE,R.color.colorPrimary, R.color.colorTextWhite)

          }
          false -> {}
        }
      }
    logsResult = EventBus.observeEvents(ReturnLogsResult::class.java)
      .subscribe { logsResult ->
        when (logsResult.result) {
          false ->
          {
            Helper().showStyledDialog(this,
              "Logs could not be sent!", Snackbar.LENGTH_SHORT,R.color.colorPrimary,  R.color.colorTextRed)
          }
          true ->
          {
            Helper().showStyledDialog(this,"Logs sent successfully!",
              Snackbar.LENGTH_SHORT,R.color.colorPrimary, R.color.colorAccent)
          }
        }
      }

    captiveWifiStatus =
      EventBus.observeEvents(WifiStatusResult::class.java).subscribe { wifiStatusResult ->
        when (wifiStatusResult.status) {
          // Same pattern as sendLogsStatus: only true shows an indefinite progress message.
          true -> {
            Helper().showStyledDialog(this,"Please wait, checking network...",
              Snackbar.LENGTH_INDEFINITE,R.color.colorPrimary,  R.color.colorTextWhite)

          }
          false -> {}
        }
      }
    sslCertStatus = EventBus.observeEvents(SslCertStatusResult::class.java).subscribe { sslCertStatusResult ->
      when (sslCertStatusResult.status) {
        true -> {
          Helper().showStyledDialog(this,"Please wait, installing SSL certificate...",
            Snackbar.LENGTH_INDEFINITE,R.color.colorPrimary,  R.color.colorTextWhite)

        }
        false -> {}
      }
    }
    // The event payload is ignored. Steps run in order: navigate up, finish this activity, then
    // move the whole task to the background.
    minimiseApp =
      EventBus.observeEvents(ReturnMinimiseApp::class.java).subscribe {
        // Navigation and finishing must happen on the main thread
        GlobalScope.launch(Dispatchers.Main) {
          navController.navigateUp()
          this@DashboardManager.finish()
          this@DashboardManager.moveTaskToBack(true)
        }
      }
    // The refresh icon starts a manual policy update through the singleton listener below.
    binding.layoutCredentials.refreshImage.setOnClickListener(PolicyUpdateAndStartClickListener)
    binding.layoutCredentials.userLogo.setOnClickListener {
      try {
        // If Helper throws or no app can handle the VIEW intent (ActivityNotFoundException), the
        // exception is caught and only printed.
        val c: String = Helper().getWebsiteUrl()
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(c))
        startActivity(i)
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      }
    }
    binding.layoutCredentials.accountLayout.setOnClickListener {
      // Uses a global action, so it works from any current destination.
      navController.navigate(R.id.action_global_dashboardFragmentAccountActions)
    }
    binding.layoutCredentials.statusLayout.setOnClickListener(ComingSoonClickListener)
  }

  /**
   * A stateless singleton that uses PelmerioApp.instance rather than an activity context. It posts
   * the progress notification first, so the dashboard's subscriber shows "Update policy in
   * progress...", then runs the update on a new plain thread with reason "manualpolicyupdate".
   */
  object PolicyUpdateAndStartClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
      if (Helper().isCredentialsRegistered()) {
        EventBus.post(ReturnPolicyNotification(true))
        thread {
          Helper().updateAndApplyPolicy("manualpolicyupdate")
        }
      } else {
        Toaster.show(PelmerioApp.instance, "Please login before updating policy")
      }
    }
  }

  /**
   * Shared placeholder listener; the status layout only shows a short "Coming soon!" toast.
   */
  object ComingSoonClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
      Toast.makeText(
        PelmerioApp.instance,
        "Coming soon!",
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  /**
   * Disposes all thirteen subscriptions created in onResume, each guarded by isDisposed; until the
   * next onResume, this activity does not react to these events.
   */
  override fun onPause() {
    super.onPause()
    AppLogger.debug(AppLogger.callerTag(), "Dashboard on pause!")
    if (!testCredentialsResult.isDisposed) {
      testCredentialsResult.dispose()
    }
    if (!verifyCredentialsResult.isDisposed) {
      verifyCredentialsResult.dispose()
    }
    if (!hideCredentialsResult.isDisposed) {
      hideCredentialsResult.dispose()
    }
    if (!policyUpdateResult.isDisposed) {
      policyUpdateResult.dispose()
    }
    if (!policyUpdateNotification.isDisposed) {
      policyUpdateNotification.dispose()
    }
    if (!sslCertStatus.isDisposed) {
      sslCertStatus.dispose()
    }
    if (!sslInstallResult.isDisposed) {
      sslInstallResult.dispose()
    }
    if (!sslCertPresent.isDisposed) {
      sslCertPresent.dispose()
    }
    if (!captiveNetworkResult.isDisposed) {
      captiveNetworkResult.dispose()
    }
    if (!logsResult.isDisposed) {
      logsResult.dispose()
    }
    if (!sendLogsStatus.isDisposed) {
      sendLogsStatus.dispose()
    }
    if (!captiveWifiStatus.isDisposed) {
      captiveWifiStatus.dispose()
    }
    if (!minimiseApp.isDisposed) {
      minimiseApp.dispose()
    }
  }
}
