package com.pelmerio.mdm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelmerio.mdm.mkadosh.R
import ui.viewmodel.SetupSharedViewModel

/** Setup step: the privacy policy from the app config, and the user's acceptance of it. */
class SetupFragmentPrivacy : Fragment() {
    private val viewModel: SetupSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val policy = TextView(requireContext())
        viewModel.getAppConfigLiveData().observe(viewLifecycleOwner) { policy.text = it?.privacyPolicy }
        val accept = CheckBox(requireContext())
        accept.setText(R.string.accept_privacy_policy)
        accept.isChecked = viewModel.setupSettings.privacyPolicy == true
        accept.setOnCheckedChangeListener { _, checked ->
            viewModel.insertSettings(viewModel.setupSettings.apply { privacyPolicy = checked })
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(policy)
            addView(accept)
        }
    }
}
