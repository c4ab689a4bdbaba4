package com.pelmerio.mdm.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Work the screens start on other threads (Room, coroutines, the back end) reaches the main
 * looper later: these run it until what a test waits for has happened, for five seconds unless told.
 */
public final class MainLooper {
    private MainLooper() {
    }

    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return runUntil(condition, 5);
    }

    public static boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /** The next screen the app starts, or null when it starts none in time. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
