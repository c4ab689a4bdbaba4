/*
 * Walks SetupManager's first steps, each of which enables Next and stores its setting only once it
 * is done. On the privacy step that happens when the fragment's check box is ticked. On the
 * device-admin step it happens when DevAdminReceiver.onEnabled runs. The test then checks that the
 * migration screen hides the shared Next button and that going back shows it again.
 * currentFragment reaches the displayed step through the nav host's child fragment manager.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.SettingsHolder;
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

    @Test
    public void nextStaysOffUntilEachStepIsDoneAndThenOpensTheNextStep() throws Exception {
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        SetupManager setup = Robolectric.buildActivity(SetupManager.class).setup().get();
        Button next = setup.findViewById(R.id.btn_onboarding_next);

        // A fresh setup with default settings opens on the privacy step with Next off.
        assertEquals(R.id.fragmentSetupPrivacy, setup.navController.getCurrentDestination().getId());
        assertFalse(next.isEnabled());

        ((CheckBox) ((LinearLayout) currentFragment(setup).getView()).getChildAt(1)).performClick();
        // The ticked check box is the second child of the step's root LinearLayout, and both the
        // stored privacy setting and the enabled Next arrive asynchronously.
        assertTrue(MainLooper.runUntil(next::isEnabled));
        assertTrue(AppDatabase.setupRepository.getSettings().getPrivacyPolicy());

        next.performClick();
        ShadowLooper.idleMainLooper();
        // On the device-admin step, Next is off again until that step is done.
        assertEquals(R.id.fragmentSetupDevAdmin, setup.navController.getCurrentDestination().getId());
        assertFalse(next.isEnabled());

        // Android calls the receiver once the user makes the app a device administrator.
        new DevAdminReceiver().onEnabled(RuntimeEnvironment.getApplication(), new Intent());
        // Calling onEnabled directly plays the callback Android makes, and the stored deviceAdmin
        // setting and the enabled Next follow from it.
        assertTrue(MainLooper.runUntil(next::isEnabled));
        assertTrue(AppDatabase.setupRepository.getSettings().getDeviceAdmin());

        // Back from a screen that hides Next, Next shows again.
        setup.navController.navigate(R.id.fragmentSetupMigration);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, next.getVisibility());
        setup.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back returns to the device-admin step, which must make Next visible again.
        assertEquals(R.id.fragmentSetupDevAdmin, setup.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    private static Fragment currentFragment(SetupManager setup) {
        // findFragmentById gives the nav host, and the primary navigation fragment of its child
        // manager is the step on screen.
        return setup.getSupportFragmentManager().findFragmentById(R.id.nav_host_setup_manager_fragments_holder)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
