/*
 * Builds the Splash activity under Robolectric with native graphics, then checks which activity it
 * starts and what it stored in AppDatabase on a device with no earlier data. After that it lets
 * the main looper run, stops the two splash images' animations and draws the decor view into a PNG
 * through saveScreen. saveScreen is static and package-visible, so SplashSetupCompleteTest reuses
 * it for its dashboard picture. JUnit applies the BackEndRule field around the test.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

/**
 * The app's start on a new device, with the back-end stand-in on this machine. Run alone, it is
 * the README's start command: it prints the screen Splash opens and saves target/splash.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashFirstRunTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void firstRunSeedsTheDatabaseAndOpensSetup() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        Intent next = MainLooper.nextStartedActivity();
        assertNotNull("Splash opened no screen", next);
        assertEquals(SetupManager.class.getName(), next.getComponent().getClassName());

        // The stored settings show setup as not complete. SplashSetupCompleteTest saves complete
        // settings first and sees DashboardManager started, not SetupManager.
        assertEquals("127.0.0.1", AppDatabase.configRepository.getCurrentConfig().getMainHost());
        assertEquals(480, AppDatabase.companion.getPolicyConfigTimeout());
        assertFalse(AppDatabase.setupRepository.getSettings().getSetupComplete());
        assertEquals("stable", AppDatabase.appDetailsRepository.getAppDetails().getBuildType());
        assertEquals(1, AppDatabase.policyRepository.getAllPolicyConfigs().size());

        // The picture shows the screen once the half-second fade-in is over.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // clearAnimation drops any animation still attached to the two images, so draw paints them
        // as they finally stand rather than in mid-animation.
        splash.findViewById(R.id.iv_splash_gears).clearAnimation();
        splash.findViewById(R.id.iv_splash_poweredBy).clearAnimation();
        saveScreen(splash.getWindow().getDecorView(), "target/splash.png");
        System.out.println("Splash opens " + next.getComponent().getClassName() + "; its screen is in target/splash.png");
    }

    /** Saves what the view shows as a PNG picture. */
    static void saveScreen(View screen, String path) throws IOException {
        // createBitmap throws when the width or height is zero, so the view must already be
        // measured and laid out. ARGB_8888 keeps full colour and alpha.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // try-with-resources closes the file even if compress fails. The folder in the path must
        // already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
