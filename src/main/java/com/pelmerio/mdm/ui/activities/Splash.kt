package com.pelmerio.mdm.ui.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.backoffice.Helper
import app.backoffice.workers.StorageManager
import app.dashboard.ActivitySplashBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Splash : Activity() {
    private lateinit var binding: ActivitySplashBinding

    private lateinit var fadeAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and language are set before super.onCreate and inflation so that the window and
        // views pick them up.
        setTheme(if (!Helper().isSetupComplete()) R.style.AppTheme_Compat_Splash else R.style.AppTheme_Compat_Transparent)

        Helper().applyLanguage(this)

        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()

        fadeAnimation = AnimationUtils.loadAnimation(PelmerioApp.applicationContext(), R.anim.fadein)

        binding.ivSplashPoweredBy.setAnimation(fadeAnimation)
        binding.ivSplashGears.setAnimation(fadeAnimation)

        if (Build.VERSION.SDK_INT < 21) // Devices below API 21 are not supported
        {
            Helper().openNotSupportedDevice()
            return
        }
        else if ((Build.BRAND.contains("samsung".lowercase(Locale.getDefault())) || Build.MANUFACTURER.contains("samsung".lowercase(Locale.getDefault()))) && Helper().getKnoxApiLevel() < 17)
        {
            Helper().openNotSupportedDevice()
            return
        }

        // Lack of network blocks the flow only until setup completes.
        if (!Helper().isNetworkConnected(PelmerioApp.applicationContext()) && !Helper().isSetupComplete()) {
            Helper().openNoInternet()
            return
        }

        if (!Helper().isSetupComplete()) {
            // Database setup runs in the background, and nothing here waits for it to finish.
            GlobalScope.launch {
                StorageManager().initiateDB()
            }
        }
        else
            Helper().openDashboard()
    }
}
