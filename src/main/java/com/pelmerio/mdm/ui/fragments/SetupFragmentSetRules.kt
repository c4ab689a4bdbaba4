package com.pelmerio.mdm.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.animation.Animation
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.workers.AppManager
import app.dashboard.FragmentSetupSetRulesBinding
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.mkadosh.R
import com.skyfishjy.library.RippleBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Final setup screen that plays the scanner animation while installed apps are restored, then
 * marks setup complete and leaves.
 */
class SetupFragmentSetRules : Fragment() {

    private lateinit var binding: FragmentSetupSetRulesBinding
    private var scannerView: ImageView? = null
    private var rotateAnimation: RotateAnimation? = null
    private var rippleBackground: RippleBackground? = null
    private var restoreJob: Job? = null

    private suspend fun finalizeSetup() {
        AppLogger.debug(AppLogger.callerTag(),"Finalizing setup...")
        // This is called from an IO coroutine, but view changes and navigation must run on the
        // main thread, and only while the view that coroutine belongs to is there.
        withContext(Dispatchers.Main) {
            // stops the ripple animation
            binding.scannerRipple.stopRippleAnimation()
            binding.ivScannerAnim.clearAnimation()
            binding.ivScannerAnim.visibility = View.INVISIBLE
            binding.ivScannerCircles.visibility = View.INVISIBLE
            binding.ivComplete.visibility = View.VISIBLE
            binding.tvSetupcomplete.visibility = View.VISIBLE
            // The completion flag is saved before navigating and finishing the activity.
            Helper().setSetupComplete(true)
            this@SetupFragmentSetRules.findNavController()
                .navigate(R.id.action_fragmentSetupSetRules_to_dashboard)
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetupSetRulesBinding.inflate(layoutInflater)
        // The fading logo is shown only for the package "com.pelmerio.mdm.gt".
        if(PelmerioApp.context.packageName == "com.pelmerio.mdm.gt"){
            binding.ivLogoFading.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        restoreJob = null
    }

    override fun onResume() {
        super.onResume()
        // Handler() binds to the current thread's looper, so the animation starts on the main
        // thread 100 ms after onResume.
        Handler().postDelayed({
            scannerView = binding.ivScannerAnim
            // The pivot is at half the width and the full height of the view, so it turns around
            // its bottom-centre point, once every 2000 ms, with no end.
            rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1.0f
            )
            rotateAnimation!!.interpolator = LinearInterpolator()
            rotateAnimation!!.duration = 2000
            rotateAnimation!!.repeatCount = Animation.INFINITE
            scannerView!!.startAnimation(rotateAnimation)
            rippleBackground = binding.scannerRipple
            // starts the ripple animation
            rippleBackground?.startRippleAnimation()
            val drawable =
                ContextCompat.getDrawable(PelmerioApp.context, R.drawable.ic_loading)
            binding.ivScannerCircles.setImageDrawable(drawable)
            val drawableCircle = ContextCompat.getDrawable(
                PelmerioApp.context,
                R.drawable.loading_round_indicator
            )
            scannerView!!.setImageDrawable(drawableCircle)
        }, 100)
        // Both calls run off the main thread in this order: app info is cleared before restoring,
        // and finalizeSetup runs only after both return. They run once for the view, whatever
        // the number of resumes, and stop with it.
        if (restoreJob == null) restoreJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            AppManager().clearAppInfos()
            AppManager().restoreInstalledApps()
            finalizeSetup()
        }
    }
}
