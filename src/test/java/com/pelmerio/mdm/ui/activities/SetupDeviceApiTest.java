/*
 * Checks that with ShadowBuild's brand set to "samsung", a first run from Splash starts
 * SetupManager. On the device-API step, ticking the permission box must show the Knox progress
 * bar. When the bar hides again, the internal-API setting must still be false and Next must still
 * be off.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupDeviceApiTest {

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void onSamsungAFirstRunFromSplashOpensSetupAndTheKnoxStepEndsInTheLicenceRefusal() throws Exception {
        ShadowBuild.setBrand("samsung");
        Robolectric.buildActivity(Splash.class).setup();
        // nextStartedActivity polls for up to 5 seconds and returns null if no screen starts, in
        // which case the getComponent call below throws.
        Intent started = MainLooper.nextStartedActivity();
        assertEquals(SetupManager.class.getName(), started.getComponent().getClassName());
        // SetupManager is built from the very intent Splash started, so it sees whatever that
        // intent carries.
        SetupManager setup = Robolectric.buildActivity(SetupManager.class, started).setup().get();
        setup.navController.navigate(R.id.fragmentSetupDeviceApi);
        // navigate posts its work to the main looper, and idling it creates the fragment's views
        // before findViewById.
        ShadowLooper.idleMainLooper();
        Button next = setup.findViewById(R.id.btn_onboarding_next);
        CheckBox permission = setup.findViewById(R.id.cb_additional_api);
        assertFalse(next.isEnabled());

        permission.performClick();
        View progress = setup.findViewById(R.id.pb_knox_activation);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The bar going from VISIBLE to GONE marks the end of the activation attempt, and after a
        // licence refusal the internal API stays unset and Next stays disabled.
        assertTrue(MainLooper.runUntil(() -> progress.getVisibility() == View.GONE));
        assertFalse(AppDatabase.setupRepository.getSettings().getInternalApi());
        assertFalse(next.isEnabled());
    }
}
