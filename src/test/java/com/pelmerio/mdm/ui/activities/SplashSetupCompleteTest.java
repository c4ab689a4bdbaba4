/*
 * Saves setup settings before Splash starts and checks that Splash then starts DashboardManager.
 * It builds that activity from the very intent Splash sent and saves its screen with
 * SplashFirstRunTest.saveScreen.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.data.model.SetupSettings;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;

/**
 * The app's start once setup is complete. Run alone, it is the README's start command for such a
 * device: it opens the screen Splash opens and saves it as target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashSetupCompleteTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void setupCompleteOpensTheDashboard() throws Exception {
        // The save must come before buildActivity. The started activity is read right after
        // setup(), so Splash has already chosen its next screen by then.
        AppDatabase.setupRepository.saveSettings(new SetupSettings(1, true, true, true, 1, true, true));

        Robolectric.buildActivity(Splash.class).setup();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardManager.class.getName(), next.getComponent().getClassName());
        // Building from next keeps whatever extras Splash put on the intent. idleMainLooper then
        // runs the queued main-thread work before the picture is taken.
        DashboardManager dashboard = Robolectric.buildActivity(DashboardManager.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        SplashFirstRunTest.saveScreen(dashboard.getWindow().getDecorView(), "target/dashboard.png");
        System.out.println("Splash opens " + next.getComponent().getClassName() + "; its screen is in target/dashboard.png");
    }
}
