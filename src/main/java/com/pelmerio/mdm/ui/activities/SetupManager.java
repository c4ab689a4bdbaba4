/*
 * Hosts a step-by-step device setup flow: a navigation host shows one setup screen at a time,
 * while this activity owns a shared banner and shared Back and Next buttons. Whenever the
 * destination or the shared view model's settings change, updateForDestination rewrites the banner
 * text, button visibility, click handlers and Next enablement for that screen. Next asks the view
 * model where to go from the current screen, and Back steps up the stack. Event bus messages show
 * styled dialogs and toggle Next. The controller is first fetched in onStart, and the destination
 * listener lives only between onResume and onPause.
 */
package com.pelmerio.mdm.ui.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.pelmerio.mdm.mkadosh.R;

import app.dashboard.ActivitySetupManagerBinding;
import app.backoffice.Helper;
import app.backoffice.EventBus;
import app.backoffice.ShowToastResult;
import app.backoffice.UninstallResult;
import ui.viewmodel.SetupSharedViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SetupManager extends AppCompatActivity {
    /**
     * Built in the constructor but only resolved on first getValue, from this activity's ViewModel
     * store and default factory, so the instance is scoped to this activity.
     */
    public final Lazy<SetupSharedViewModel> viewModel;

    public ActivitySetupManagerBinding binding;
    public NavController navController;
    public NavController.OnDestinationChangedListener navListener;

    /**
     * Both subscriptions are created together in onResume and disposed together, so a non-null
     * first one means the second is set too.
     */
    public Disposable dialogSubscription;
    public Disposable stateSubscription;

    public SetupManager() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SetupSharedViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * The first call creates or retrieves the shared view model, and later calls return that same
     * instance.
     */
    public final SetupSharedViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onBackPressed() {

        // leave the app instead of navigating back from the privacy policy screen
        NavDestination current = navController.getCurrentDestination();
        // Any other screen, including a null current destination, steps up the back stack instead
        // of using the default back behaviour.
        if (current != null && current.getId() == R.id.fragmentSetupPrivacy) {
            System.exit(0);
        } else {
            navController.navigateUp();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade animations for the activity's entrance.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        binding = ActivitySetupManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The light navigation bar flag only exists from API 26, hence the version check; it is
        // OR-ed with one further raw flag value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(
                    0x80000000 | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Without removal, every resume would add another listener, and each destination change
        // would run the update several times.
        navController.removeOnDestinationChangedListener(navListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        navController = findNavController();

        // NavController dispatches a newly added listener at once when a current destination
        // exists, so the buttons match the screen right on resume.
        navListener = (controller, destination, arguments) ->
                updateForDestination(controller, destination);

        navController.addOnDestinationChangedListener(navListener);

        // The subscriptions of an earlier resume are dropped first, so each message is shown once.
        if (dialogSubscription != null) {
            dialogSubscription.dispose();
            stateSubscription.dispose();
        }
        // Each ShowToastResult event is shown as a styled dialog with its text, a short duration,
        // and the primary and red text colours.
        dialogSubscription = EventBus.INSTANCE.observeEvents(ShowToastResult.class)
                .subscribe(messageText ->
                        new Helper().showStyledDialog(
                                this,
                                messageText.getText(),
                                Snackbar.LENGTH_SHORT,
                                R.color.colorPrimary,
                                R.color.colorTextRed
                        ));

        // An UninstallResult's boolean decides whether Next is usable; it overrides what
        // updateForDestination set until the next destination or settings change.
        stateSubscription = EventBus.INSTANCE.observeEvents(UninstallResult.class)
                .subscribe(it -> setNextEnabled(it.getResult()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the activity was never resumed; disposing stops further event delivery to this
        // activity.
        if (dialogSubscription != null) {
            dialogSubscription.dispose();
            stateSubscription.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs before onResume, so this is where the controller is first assigned before
        // anything else uses it.
        navController = findNavController();

        // A null destination means no graph is set yet, as on the very first start; when a
        // destination already exists, the current position in the flow is kept.
        if (navController.getCurrentDestination() == null) {
            navController.setGraph(R.xml.nav_controller_setup);
            navController.navigate(navController.getGraph().getStartDestination());
        }

        // Re-running the update on every settings change keeps Next in step with the settings; for
        // example, on the privacy screen Next becomes enabled once the privacy policy flag turns
        // true.
        getViewModel().getSettingsLiveData().observe(this, settings ->
                updateForDestination(navController, navController.getCurrentDestination()));
    }

    /**
     * Looks up the controller of the navigation host in this activity's layout each time it is
     * called.
     */
    public final NavController findNavController() {
        return Navigation.findNavController(this, R.id.nav_host_setup_manager_fragments_holder);
    }

    //Triggered on every destination change and responsible for choosing between visible buttons and texts
    public final void updateForDestination(NavController controller, NavDestination destination) {
        // Each case resets the banner, both buttons and Next's handler, because these views are
        // shared by all screens and would otherwise keep the previous screen's setup.
        switch (destination.getId()) {
            case R.id.fragmentSetupPrivacy:

                // The first screen hides Back because nothing comes earlier in the flow, and it
                // enables Next only when the privacy policy setting is true.
                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_privacy_policy));
                binding.btnOnboardingNext.setVisibility(View.VISIBLE);

                binding.btnOnboardingBack.setVisibility(View.GONE);

                // Next passes the current screen id to resolveSetupRedirect and navigates to the
                // destination id it returns, so the view model picks the following step.
                binding.btnOnboardingNext.setOnClickListener(view ->
                        navController.navigate(
                                getViewModel().resolveSetupRedirect(R.id.fragmentSetupPrivacy)));

                setNextEnabled(getViewModel().getSetupSettings().getPrivacyPolicy());
                break;

            case R.id.fragmentSetupDevAdmin:

                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_device_admin));
                binding.btnOnboardingNext.setVisibility(View.VISIBLE);

                binding.btnOnboardingBack.setVisibility(View.VISIBLE);
                // Back on this screen and the next three is a separate listener class that simply
                // navigates up with the controller passed in.
                binding.btnOnboardingBack.setOnClickListener(new DevAdminBackListener(controller));
                binding.btnOnboardingNext.setOnClickListener(view ->
                        navController.navigate(
                                getViewModel().resolveSetupRedirect(R.id.fragmentSetupDevAdmin)));

                // Next unlocks only once the device admin setting is true.
                setNextEnabled(getViewModel().getSetupSettings().getDeviceAdmin());
                break;

            case R.id.fragmentSetupDeviceApi:

                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_api_permission));
                binding.btnOnboardingNext.setVisibility(View.VISIBLE);

                binding.btnOnboardingBack.setVisibility(View.VISIBLE);
                binding.btnOnboardingBack.setOnClickListener(new DeviceApiBackListener(controller));
                binding.btnOnboardingNext.setOnClickListener(view ->
                        navController.navigate(
                                getViewModel().resolveSetupRedirect(R.id.fragmentSetupDeviceApi)));

                // Here the gate is the internal API setting.
                setNextEnabled(getViewModel().getSetupSettings().getInternalApi());
                break;

            case R.id.fragmentSetupLocation:

                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_location));
                binding.btnOnboardingNext.setVisibility(View.VISIBLE);
                binding.btnOnboardingBack.setVisibility(View.VISIBLE);

                binding.btnOnboardingBack.setOnClickListener(new LocationBackListener(controller));

                binding.btnOnboardingNext.setOnClickListener(view ->
                        navController.navigate(
                                getViewModel().resolveSetupRedirect(R.id.fragmentSetupLocation)));

                // Location never blocks progress, so Next is enabled whatever the settings hold.
                setNextEnabled(true);
                break;

            case R.id.fragmentSetupMissingPermissions: {

                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_missing_permission));
                binding.btnOnboardingNext.setVisibility(View.VISIBLE);

                binding.btnOnboardingBack.setVisibility(View.VISIBLE);
                binding.btnOnboardingBack.setOnClickListener(new MissingPermissionsBackListener(controller));
                binding.btnOnboardingNext.setOnClickListener(view ->
                        navController.navigate(
                                getViewModel().resolveSetupRedirect(R.id.fragmentSetupMissingPermissions)));

                // Unlike the other settings, this one is nullable; null counts as false, so Next
                // stays disabled until the value is explicitly true.
                Boolean extraPermCalls = getViewModel().getSetupSettings().getExtraPermCalls();
                setNextEnabled(extraPermCalls != null ? extraPermCalls : false);
                break;
            }

            // Migration and rule setting hide both buttons, so the user can move neither on nor
            // back from here; Next keeps its last handler and enabled state, only hidden.
            case R.id.fragmentSetupMigration:
                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_migration));

                binding.btnOnboardingBack.setVisibility(View.GONE);

                binding.btnOnboardingNext.setVisibility(View.GONE);
                break;

            case R.id.fragmentSetupSetRules:
                binding.bannerSetupFragmentDescript.setText(getString(R.string.title_set_rules));

                binding.btnOnboardingNext.setVisibility(View.GONE);

                binding.btnOnboardingBack.setVisibility(View.GONE);
                break;

            // Unknown destinations leave the banner and buttons exactly as the previous screen set
            // them.
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    public final void setNextEnabled(boolean isEnabled) {
        Button next = binding.btnOnboardingNext;
        // The background is read from the state just set, so the look always matches whether taps
        // are accepted; setNextEnabled(false) gives the disabled drawable.
        next.setEnabled(isEnabled);
        next.setBackground(getDrawable(
                next.isEnabled()
                        ? R.drawable.btn_round_fill_enable
                        : R.drawable.btn_round_fill_disable
        ));
    }
}
