/*
 * Checks the missing-permissions step. Next stays off until CALL_PHONE is granted through the
 * application shadow and the step's check box is clicked. The extra-calls setting is then stored,
 * and Next moves to the rules step.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.SettingsHolder;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupMissingPermissionsTest {

    @Test
    public void grantedCallsPermissionTurnsNextOnAndLeadsToTheRules() throws Exception {
        // Default setup settings are saved before the screen is built, so the step starts from
        // them.
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        SetupManager setup = Robolectric.buildActivity(SetupManager.class).setup().get();
        setup.navController.navigate(R.id.fragmentSetupMissingPermissions);
        ShadowLooper.idleMainLooper();
        Button next = setup.findViewById(R.id.btn_onboarding_next);
        assertFalse(next.isEnabled());

        // The permission is granted before the click, so the check made on the click finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((CheckBox) setup.findViewById(R.id.cb_missing_perm)).performClick();
        // Storing the setting and enabling Next happen asynchronously, which is why the test
        // waits.
        assertTrue(MainLooper.runUntil(next::isEnabled));
        assertTrue(AppDatabase.setupRepository.getSettings().getExtraPermCalls());

        next.performClick();
        // Idling lets the navigation posted by the click finish before the destination is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragmentSetupSetRules, setup.navController.getCurrentDestination().getId());
    }
}
