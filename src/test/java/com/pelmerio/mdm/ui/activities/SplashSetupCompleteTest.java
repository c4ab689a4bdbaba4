package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backoffice.Helper;
import app.data.model.SetupSettings;
import com.pelmerio.mdm.db.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashSetupCompleteTest {

    @Test
    public void setupCompleteOpensTheDashboard() {
        AppDatabase.setupRepository.saveSettings(new SetupSettings(1, true, true, true, 1, true, true));

        Robolectric.buildActivity(Splash.class).setup();

        assertEquals(Helper.DASHBOARD_SCREEN,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
