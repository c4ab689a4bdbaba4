/*
 * Checks that reaching the set-rules step through its global action completes setup, starts
 * DashboardManager and finishes SetupManager. A pause and resume while that runs must not start a
 * second screen.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupSetRulesTest {

    @Test
    public void setRulesCompletesSetupAndOpensTheDashboard() throws Exception {
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        ActivityController<SetupManager> controller = Robolectric.buildActivity(SetupManager.class).setup();
        SetupManager setup = controller.get();

        setup.navController.navigate(R.id.action_global_fragmentSetupSetRules);
        // Brought back to the foreground while the apps are restored, the screen doesn't restore again.
        ShadowLooper.idleMainLooper();
        // The pause and resume come right after navigation, and a restore repeated by resume would
        // show up as a second start at the end.
        controller.pause().resume();

        // nextStartedActivity returns null if no screen starts within 5 seconds, and the message
        // below reports that case.
        Intent next = MainLooper.nextStartedActivity();
        assertNotNull("set rules opened no screen", next);
        assertEquals(DashboardManager.class.getName(), next.getComponent().getClassName());
        assertTrue(new Helper().isSetupComplete());
        assertTrue(setup.isFinishing());
        // The condition never holds, so the looper runs for the full second, up to 100 polls,
        // giving any late second start time to appear.
        MainLooper.runUntil(() -> false, 1);
        // getNextStartedActivity removes each start it returns, so after the dashboard start was
        // taken, only a further start would show up here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
