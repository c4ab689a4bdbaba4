package com.pelmerio.mdm.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.KeyboardHelper
import app.backoffice.ReturnCredentialsResult
import app.backoffice.ReturnSSLCertInstall
import app.backoffice.SettingsHolder
import app.backoffice.workers.AppManager
import app.backoffice.workers.NotificationHelper
import app.backoffice.workers.SecurityManager
import app.backoffice.workers.TaskScheduler
import app.dashboard.ActivityFilteringLoginBinding
import app.data.model.UserDetailsEntity
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FilteringLogin : AppCompatActivity() {

    private lateinit var binding : ActivityFilteringLoginBinding
    private lateinit var credentialsResult: Disposable
    private lateinit var sslInstallResult: Disposable

    /**
     * Every close of this screen, including the finish() calls from the event handlers, fades out
     * instead of using the default transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fadeout)
    }

    private fun hideKeyboard() {
        val imm = PelmerioApp.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboardHelper = KeyboardHelper(imm)
        keyboardHelper.hideKeyboard(binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1122 starts the background job only on RESULT_OK; any other result is just
        // logged. The job runs in GlobalScope, so it keeps running after this activity is gone.
        when (requestCode) {
            1122 -> {
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.error(
                        AppLogger.callerTag(),
                        "User granted token activation"
                    )
                    GlobalScope.launch(Dispatchers.Default) {
                        val helper = Helper()
                        helper.fetchSslCertificate()
                    }
                } else {
                    AppLogger.error(
                        AppLogger.callerTag(),
                        "User denied token activation"
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilteringLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Both subscriptions are created in onResume, which always runs before onPause, so they are
     * initialized here. Events that arrive while the screen is paused are not handled.
     */
    public override fun onPause() {
        super.onPause()
        if(!credentialsResult.isDisposed) {
            credentialsResult.dispose()
        }
        if(!sslInstallResult.isDisposed) {
            sslInstallResult.dispose()
        }
    }

    public override fun onResume() {
        super.onResume()

        val username = Helper().getFilteringUser()
        val password =  Helper().getFilteringPassword()

        // The default username is shown only as a hint, so the fields stay empty and must be typed
        // in before the login button will submit.
        if(username == SettingsHolder.getInstance().defaultUsername) {
            binding.etUsernameFilteringLogin.hint = username
            binding.etPasswordFilteringLogin.hint = password
        }
        else {
            binding.etUsernameFilteringLogin.setText(username)
            binding.etPasswordFilteringLogin.setText(password)
        }


        if (!Helper().isCredentialsRegistered()) {
            binding.btnLogin.text = "Login"
        } else {
            binding.btnLogin.text = "Set Credentials"
        }

        binding.btnLogin.setTextColor(resources.getColor(R.color.colorTextWhite))

        binding.btnLogin.setOnClickListener {
            val imm = PelmerioApp.applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val keyboardHelper = KeyboardHelper(imm)
            keyboardHelper.hideKeyboard(binding.root)
            // Both fields must be non-empty before a check starts; the values sent are trimmed.
            if (binding.etUsernameFilteringLogin.text!!.isNotEmpty()
                && binding.etPasswordFilteringLogin.text!!.isNotEmpty()
            ) {
                AppLogger.error(AppLogger.callerTag(), "Starting credentials check!")
                Helper().showStyledDialog(
                    this, "Please wait! Verifying credentials...", Snackbar.LENGTH_INDEFINITE,
                    R.color.colorPrimary, R.color.colorTextWhite
                )
                val helper = Helper()
                // The outcome of the check is handled by the ReturnCredentialsResult subscriber
                // set up below.
                helper.checkCredentials(
                    binding.etUsernameFilteringLogin.text!!.trim().toString(),
                    binding.etPasswordFilteringLogin.text!!.trim().toString(),
                    false
                )
            } else {
                Helper().showStyledDialog(
                    this, "Please fill all the fields!", Snackbar.LENGTH_LONG,
                    R.color.colorPrimary, R.color.colorTextRed
                )
            }
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnClose.setOnClickListener { onBackPressed() }

        binding.etUsernameFilteringLogin.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        binding.etPasswordFilteringLogin.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // A new subscription is made on each resume and disposed on pause, so only one is active
        // at a time.
        credentialsResult = EventBus.observeEvents(ReturnCredentialsResult::class.java)
            .subscribe { event ->
                if (!event.result) {
                    Helper().showStyledDialog(
                        this,
                        "Failed to check credentials. Please try again!",
                        Snackbar.LENGTH_SHORT,
                        R.color.colorPrimary,
                        R.color.colorTextRed
                    )
                } else {
                    Helper().showStyledDialog(
                        this,
                        "Credentials correct! Please wait ...",
                        Snackbar.LENGTH_INDEFINITE,
                        R.color.colorPrimary,
                        R.color.colorTextWhite
                    )
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.setUserId(binding.etUsernameFilteringLogin.text!!.trim().toString())

                    // This comparison must run before addUser overwrites the stored user. If the
                    // user was already registered and the name changed, all apps are re-enabled
                    // first. runBlocking holds the event thread for the 10 s delay before the new
                    // user is stored.
                    if (binding.etUsernameFilteringLogin.text!!
                            .trim().toString() != AppDatabase.getUsersRepository().getUser().username
                        && Helper().isCredentialsRegistered()
                    ) {
                        AppLogger.debug(
                            AppLogger.callerTag(),
                            "Filtering username changed. Restoring apps"
                        )
                        runBlocking {
                            val appManager = AppManager()
                            appManager.enableAllApps()
                            delay(10000L)
                        }
                    }

                    // Update the client database; the tasks are scheduled on the first registration.
                    val wasRegistered = Helper().isCredentialsRegistered()
                    if (Helper().isSpecialBuild()) {

                        // Both branches store the user under the same fixed id, replacing the user
                        // read above.
                        AppDatabase.getUsersRepository().addUser(
                            UserDetailsEntity(
                                2,
                                binding.etUsernameFilteringLogin.text!!
                                    .trim().toString(), binding.etPasswordFilteringLogin.text!!.trim().toString()
                            )
                        )
                        Helper().setCredentialsRegistered(true)
                        Helper().setIsSecSetupComplete(true)

                        val notif = NotificationHelper()
                        // Display notification
                        notif.showNotification(
                            "Updating policy",
                            "Sending backup info failed...",
                            R.drawable.notification_update
                        )


                        Helper().showStyledDialog(
                            this,
                            "Applying policy. Please wait...",
                            Snackbar.LENGTH_INDEFINITE,
                            R.color.colorPrimary,
                            R.color.colorTextWhite
                        )

                        Helper().syncAndNotify(true)

                        if (!wasRegistered) {
                            val sch = TaskScheduler()
                            sch.scheduleAll(PelmerioApp.applicationContext.getString(R.string.onClientUpdate))
                        }
                    } else {
                        // While security setup is incomplete, the credentials are applied in the
                        // background and the handler returns early. That skips both storing the
                        // user and the finish() at the end. The screen then closes only from the
                        // ReturnSSLCertInstall handler on success.
                        if (!Helper().getIsSecSetupComplete()) {
                            Helper().showStyledDialog(
                                this,
                                "Installing SSL certificate. Please wait...",
                                Snackbar.LENGTH_INDEFINITE,
                                R.color.colorPrimary,

                                R.color.colorTextWhite
                            )
                            GlobalScope.launch(Dispatchers.Default) {
                                val mgr = SecurityManager()
                                mgr.applyCredentials(
                                    binding.etUsernameFilteringLogin.text!!.trim().toString(),
                                    binding.etPasswordFilteringLogin.text!!.trim().toString()
                                )
                            }
                            return@subscribe
                        } else {
                            Helper().showStyledDialog(
                                this,
                                "Applying policy. Please wait...",
                                Snackbar.LENGTH_INDEFINITE,
                                R.color.colorPrimary,
                                R.color.colorTextWhite
                            )

                            AppDatabase.getUsersRepository().addUser(
                                UserDetailsEntity(
                                    2,
                                    binding.etUsernameFilteringLogin.text!!
                                        .trim().toString(), binding.etPasswordFilteringLogin.text!!
                                        .trim().toString()
                                )
                            )
                            Helper().setCredentialsRegistered(true)
                            Helper().syncAndNotify(true)

                            if (!wasRegistered) {
                                val sch = TaskScheduler()
                                sch.scheduleAll(PelmerioApp.applicationContext.getString(R.string.onClientUpdate))
                            }
                        }
                    }


                    // finish() is posted to the main dispatcher so it runs on the UI thread
                    // whatever thread delivers the event.
                    GlobalScope.launch(Dispatchers.Main) {
                        finish()
                    }
                }
            }

        sslInstallResult = EventBus.observeEvents(ReturnSSLCertInstall::class.java)
            .subscribe { event ->
                if (event.result) {
                    Helper().showStyledDialog(
                        this, "SSL certificate install complete!", Snackbar.LENGTH_SHORT,
                        R.color.colorPrimary, R.color.colorTextWhite
                    )
                    // A successful install marks security setup complete, clears the pending
                    // PIN-removal flag, syncs and closes the screen.
                    Helper().setIsSecSetupComplete(true)

                    if(Helper().getIsPinRemovalNeeded()) {
                        Helper().setIsPinRemovalNeeded(false)
                    }
                    Helper().syncAndNotify(true)
                    GlobalScope.launch(Dispatchers.Main) {
                        finish()
                    }
                } else {
                    Helper().showStyledDialog(
                        this, "SSL certificate install failed! Try again!", Snackbar.LENGTH_SHORT,
                        R.color.colorPrimary, R.color.colorTextRed
                    )
                    // On failure the screen stays open and setup is marked incomplete, so the next
                    // successful credentials check takes the certificate-install branch again.
                    Helper().setIsSecSetupComplete(false)
                }
            }
    }
}
