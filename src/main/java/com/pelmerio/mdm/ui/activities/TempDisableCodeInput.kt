/*
 * Lets the user turn off content filtering temporarily, and turn it back on, from a single toggle
 * button. onCreate inflates the binding, and onResume then attaches every listener, so the
 * listeners and hideSoftKeyboard rely on onCreate having run first. To disable filtering, the
 * trimmed text in the code field must equal Helper's account name. A match stores the code, sets
 * the temp-disabled flag, resets the vendor proxy and sends keys in the background. Re-enabling
 * asks for no code: it clears the flag and reapplies the policy on an IO coroutine.
 */
package com.pelmerio.mdm.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.KeyboardHelper
import app.backoffice.workers.NetworkManager
import app.dashboard.ActivityFilteringDisableBinding
import com.google.android.material.snackbar.Snackbar
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TempDisableCodeInput : AppCompatActivity() {

    private lateinit var binding: ActivityFilteringDisableBinding

    /**
     * Gets the input method service from the application context and hides the keyboard relative
     * to binding.root, so binding must already be inflated.
     */
    private fun hideSoftKeyboard() {

        val imm: InputMethodManager =
            PelmerioApp.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboardHelper = KeyboardHelper(imm)
        keyboardHelper.hideKeyboard(binding.root)

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the fade animation used for the transition into this screen.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)

        binding = ActivityFilteringDisableBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        // These listeners are set again on every resume, and each call replaces the previous
        // listener, so handlers do not pile up.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.closeButton.setOnClickListener{
            onBackPressed()
        }

        binding.submitButton.setOnClickListener {
            hideSoftKeyboard()
        }
        // Returning true consumes the Done action; any other action returns false and falls
        // through to default handling.
        binding.disableContentCodeField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard()
                true
            } else {
                false
            }
        }

        // Sets the button label from the stored state on each resume, so it stays correct after
        // returning to this screen.
        val boolean = Helper().isFilteringDisabled()

        if (boolean == false) {
            //Filtering is enabled
            binding.disableContentButton.text = getString(R.string.tv_activate)
        } else if (boolean == true) {
            //Filtering is temporarily disabled
            binding.disableContentButton.text = getString(R.string.tv_deactivate)
        }

        binding.disableContentButton.setOnClickListener {
            val code = Helper().getAccountName()
            // Reads the state again at click time rather than reusing the value from resume, so
            // each press toggles from the current flag.
            val temp = Helper().isFilteringDisabled()
            if (temp == false) {
                //Filtering is enabled, so we disable it after proper code
                AppLogger.debug(AppLogger.callerTag(), "Code: <hidden>")
                // Surrounding whitespace is trimmed before an exact, case-sensitive comparison
                // with the account name; the !! throws if the field's text is null.
                if (binding.disableContentCodeField.text!!.trim().toString() == code) {
                    // Save code
                    Helper().storeSixDigitCode()
                    // Save temp disable and apply
                    Helper().setFilteringTempDisabled(true)
                    // The code is stored and the flag set before the proxy reset, and the label
                    // changes only after all three succeed without throwing.
                    Helper().resetVendorProxy()
                    // Update button
                    binding.disableContentButton.text = getString(R.string.tv_deactivate)
                    // The coroutine scope is not tied to this activity, so sending the keys
                    // continues after the screen closes, and the success dialog does not wait for
                    // it.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppLogger.debug(AppLogger.callerTag(),"Sending client details and keys!")
                        NetworkManager().sendUniqueKeys()
                    }
                    Helper().showStyledDialog(
                            this, "Filtering temporary disabled!", Snackbar.LENGTH_SHORT,
                            R.color.colorPrimary, R.color.white)
                } else {
                    Helper().showStyledDialog(this, "Invalid code!", Snackbar.LENGTH_SHORT, R.color.colorPrimary, R.color.white)
                }
            } else if (temp == true) {
                //Filtering is disabled, so we enable it
                binding.disableContentButton.text =
                    getString(R.string.tv_activate)
                Helper().showStyledDialog(
                    this, "Filtering enabled!", Snackbar.LENGTH_SHORT, R.color.colorPrimary,
                    R.color.colorTextWhite
                )
                // The label and dialog change before the flag is cleared, and the policy update
                // runs off the main thread with the "debugdisabled" argument.
                Helper().setFilteringTempDisabled(false)
                CoroutineScope(Dispatchers.IO).launch {
                    Helper().updateAndApplyPolicy("debugdisabled")
                }
            }
        }
    }

}
