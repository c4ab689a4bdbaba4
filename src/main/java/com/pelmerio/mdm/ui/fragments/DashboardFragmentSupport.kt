/*
 * Shows the support dashboard's call, chat and email buttons and rebinds their handlers on every
 * resume. The binding is inflated in onAttach and its root is returned from onCreateView, so
 * bindSupportViews in onResume always finds it set. A call click goes through checkCallPermission.
 * With the permission it dials the support phone for the current package name at once. Otherwise
 * the runtime request with code 1 comes back to onRequestPermissionsResult, which dials on a
 * grant. The chat behaviour and the visitor info depend on whether the package name is
 * "com.pelmerio.mdm.gt", and the email button builds a device summary that it hands to
 * Helper().sendEmail.
 */
package com.pelmerio.mdm.ui.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.Helper
import app.backoffice.ReturnHideCredentialsResult
import app.dashboard.DashboardSupportBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import androidx.core.content.ContextCompat
import java.util.Locale
import util.toast.Toaster

class DashboardFragmentSupport: Fragment() {
    private lateinit var binding : DashboardSupportBinding

    /**
     * ACTION_CALL dials without asking the user and needs CALL_PHONE, so both callers reach this
     * only after the permission is known to be granted. The number is looked up again here from
     * the support info for this package name.
     */
    private fun callProvider() {
        val callProvider = Intent(Intent.ACTION_CALL)
        callProvider.data = Uri.parse("tel:" + Helper().getSupportInfo(PelmerioApp.applicationContext().packageName).phone)
        startActivity(callProvider)
    }

    /**
     * Below M this always returns true. On M and later it returns false when checkSelfPermission
     * does not report PERMISSION_GRANTED for CALL_PHONE, after requesting it with request code 1.
     * Code 1 is the one this fragment's onRequestPermissionsResult handles.
     */
    private fun checkCallPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(PelmerioApp.applicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        ) {
            AppLogger.debug(AppLogger.callerTag(), "Permission is revoked")
            requestPermissions(arrayOf<String>(Manifest.permission.CALL_PHONE), 1)
            false
        } else {
            AppLogger.debug(AppLogger.callerTag(), "Permission is granted")
            true
        }
    }

    private fun bindSupportViews() {
        // Runs on every resume, so this event is posted again each time the fragment comes back to
        // the foreground.
        EventBus.post(ReturnHideCredentialsResult(true))

        if (PelmerioApp.applicationContext().packageName == "com.pelmerio.mdm.gt") {
            // Any exception from the lookup, including a null username failing the !! check, falls
            // back to "Unregistered User" as the chat visitor name.
            val conversationName =
                try {
                    AppDatabase.usersRepository.getUser().username!!
                } catch (e: Exception) {
                    "Unregistered User"
                }
            // Visitor details for the chat
            ZopimChat.setVisitorInfo(
                VisitorInfo.Builder()
                    .name(conversationName)
                    .email("not announced")
                    .phoneNumber("not announced")
                    .build()
            )
        }

        with(binding.btnDashSupportCall) {
            isEnabled = true
            visibility = View.VISIBLE

            // Only the "com.pelmerio.mdm.bandh" package shows the extension label; every other
            // package hides it, so the state is reset on each rebind.
            if (PelmerioApp.applicationContext().packageName == "com.pelmerio.mdm.bandh") {
                binding.supportCallExtension.visibility = View.VISIBLE
            } else {
                binding.supportCallExtension.visibility = View.GONE
            }

            setOnClickListener {
                // The phone is read here only for the log line; callProvider fetches it again on
                // its own.
                val providerPhone = Helper().getSupportInfo(PelmerioApp.applicationContext().packageName).phone
                AppLogger.debug(
                    AppLogger.callerTag(),
                    "Provider phone: $providerPhone"
                )

                // When this is false, checkCallPermission has already issued the permission
                // request. The toast and the app's settings screen then open on the same click,
                // and a later grant still dials through onRequestPermissionsResult.
                if(checkCallPermission()) { callProvider() }
                else {
                    Toaster.show(PelmerioApp.applicationContext(), "Calling permission denied!")
                    // If the settings screen cannot be opened, the exception is only printed and
                    // logged, so the click ends silently.
                    try {
                        val permissionsSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uriPermissionsIntent = Uri.fromParts("package", PelmerioApp.applicationContext().packageName, null)
                        permissionsSettingsIntent.data = uriPermissionsIntent
                        startActivity(permissionsSettingsIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.debug(
                            AppLogger.callerTag(),
                            "Exception while opening permissions settings\n$e"
                        )

                    }
                }
            }
        }

        // The listener is chosen by package name on each bind. The gt package gets
        // ChatLauncherListener, which starts the chat activity through this fragment. Other
        // packages get ComingSoonListener, which only relabels the button.
        with(binding.btnDashSupportChat) {

            // Keep coming soon message for non-gt flavors
            setOnClickListener(
                if (PelmerioApp.applicationContext().packageName == "com.pelmerio.mdm.gt") ChatLauncherListener(
                    this,
                    this@DashboardFragmentSupport
                ) else ComingSoonListener(this)
            )
        }

        with(binding.btnDashSupportEmail) {
            setOnClickListener {
                // Get all the necessary params for the support mail
                val telephonyManager = this@DashboardFragmentSupport.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (Helper().getSdkVersion() < Build.VERSION_CODES.P) {
                    telephonyManager.networkOperatorName
                } else {
                    telephonyManager.simCarrierIdName
                }

                val user = Helper().getFilteringUser()
                // The version label is a fixed string uppercased with the default locale, e.g.
                // "1.0.1.10384-MKADOSH".
                val app = "1.0.1.10384-mkadosh".uppercase(Locale.getDefault())
                val model = Build.MODEL
                val androidVer = Build.VERSION.RELEASE
                // Each field sits on its own line and the body ends with an open "Issue
                // encountered:" line for the user to fill in.
                val body =
                    "\nApp Version: $app\nUsername: $user\nPhone model: $model\nAndroid version: $androidVer\nCarrier: not announced\nIssue encountered:\n"
                val subject = "${getString(R.string.title_support_email)} - User: $user"

                // If the support info has no email, the !! check throws here.
                Helper().sendEmail(Helper().getSupportInfo(PelmerioApp.applicationContext().packageName).email!!, subject, body)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The binding is created once per attach with the fragment's own layoutInflater, and
        // onCreateView hands back the same root.
        binding = DashboardSupportBinding.inflate(layoutInflater)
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Only request code 1, the one checkCallPermission uses, is handled; other codes are
        // ignored.
        when (requestCode) {
            1 -> {

                // An empty grantResults, as when the request is interrupted, counts as a denial
                // and shows the toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    callProvider()

                } else {
                    Toast.makeText(PelmerioApp.applicationContext(), "Permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding here refreshes the visibility, the listeners and the chat visitor info each
        // time the fragment resumes.
        bindSupportViews()
    }
}
