package com.pelmerio.mdm.ui.fragments

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver
import com.pelmerio.mdm.mkadosh.R
import ui.viewmodel.SetupSharedViewModel

/**
 * Setup step: asks Android to make the app a device administrator; DevAdminReceiver records the
 * answer in the setup settings, which SetupManager's Next reads.
 */
class SetupFragmentDevAdmin : Fragment() {
    private val viewModel: SetupSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val explanation = TextView(requireContext())
        explanation.setText(R.string.device_admin_explanation)
        val activate = Button(requireContext())
        activate.setText(R.string.activate_device_admin)
        viewModel.settingsLiveData.observe(viewLifecycleOwner) { activate.isEnabled = it?.deviceAdmin != true }
        activate.setOnClickListener {
            startActivity(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, DevAdminReceiver.componentName)
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_explanation)))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(explanation)
            addView(activate)
        }
    }
}
