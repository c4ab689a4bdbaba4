/*
 * Shows whether a software upgrade is available and offers a button that opens UpdatePopUp. Each
 * onResume reattaches the listeners and starts a new background check, which then writes the
 * matching message on the main thread. Tapping either the empty or the filled layout area acts
 * like pressing back.
 */
package com.pelmerio.mdm.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.backoffice.Helper
import app.dashboard.ActivityUpdateAlertBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateAlert : AppCompatActivity() {

    private lateinit var binding: ActivityUpdateAlertBinding

    private fun openUpdatePopUp() {
        val intent = Intent(PelmerioApp.context,UpdatePopUp::class.java)
        // CLEAR_TASK with NEW_TASK clears the current task before UpdatePopUp starts, so pressing
        // back there does not return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun manageUI() {
        binding.emptyLayout.setOnClickListener {
            onBackPressed()
        }
        binding.fillLayout.setOnClickListener {
            onBackPressed()
        }
        binding.checkUpdateButton.setOnClickListener {
            openUpdatePopUp()
        }
        // Runs the check off the main thread and posts the text change to Main, because views may
        // only be touched on the UI thread; GlobalScope work is not cancelled when the activity is
        // destroyed.
        GlobalScope.launch(Dispatchers.Default) {
            if(Helper().isUpgradeAvailable()) {
                GlobalScope.launch(Dispatchers.Main) {
                    binding.tvUpdateAlertNotification.text = getString(R.string.tv_update_software)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    binding.tvUpdateAlertNotification.text = getString(R.string.tv_update_software_not_needed)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        manageUI()
    }
}
