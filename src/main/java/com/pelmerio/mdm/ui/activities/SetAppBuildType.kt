package com.pelmerio.mdm.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.dashboard.SetAppBuildTypeBinding
import com.pelmerio.mdm.db.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetAppBuildType: AppCompatActivity() {
    private lateinit var binding: SetAppBuildTypeBinding

    var buildType = "stable"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetAppBuildTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Throws if no build type is stored. An unknown value leaves every switch unchecked, and
        // buildType keeps that value.
        buildType = AppDatabase.appDetailsRepository.getAppDetails()?.buildType!!
        updateSwitches()
    }

    fun updateSwitches() {
        AppLogger.debug(AppLogger.callerTag(), "Selected: $buildType")

        // On the first call, no listeners are attached yet. On later resumes, the listeners from
        // the previous call fire and uncheck the other switches.
        when(buildType) {
            "stable" -> binding.swStable.isChecked = true
            "beta" -> binding.swBeta.isChecked = true
            "alpha" -> binding.swAlpha.isChecked = true
        }

        binding.emptyBottom.setOnClickListener {
            onBackPressed()
        }

        binding.emptyTop.setOnClickListener {
            onBackPressed()
        }

        binding.applyBuildTypeButton.setOnClickListener {
            // GlobalScope lets the save outlive this activity, which onBackPressed finishes right
            // away.
            GlobalScope.launch {
                Helper().saveSetting(7, buildType)
            }
            onBackPressed()
        }

        // The three switches act as a radio group. Unchecking does nothing, so buildType keeps the
        // last checked value even when all are off.
        binding.swStable.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                buildType = "stable"
                binding.swBeta.isChecked = false
                binding.swAlpha.isChecked = false
            }
        }
        binding.swBeta.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                buildType = "beta"
                binding.swStable.isChecked = false
                binding.swAlpha.isChecked = false
            }
        }
        binding.swAlpha.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                buildType = "alpha"
                binding.swBeta.isChecked = false
                binding.swStable.isChecked = false
            }
        }
    }
}
