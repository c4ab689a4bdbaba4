/*
 * Checks Splash's start when there is no network. The active network info is cleared, and the
 * activity Splash starts must then be NoInternet while the setup settings table stays empty.
 * Unlike the other Splash tests, this one applies no back-end rule.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelmerio.mdm.db.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashNoInternetTest {

    @Test
    public void noNetworkBeforeSetupOpensNoInternetAndSeedsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the shadowed ConnectivityManager reports no connection. It
        // must be set before buildActivity, since Splash's choice is already made when setup()
        // returns.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(Splash.class).setup();

        assertEquals(NoInternet.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppDatabase.setupRepository.getAllSettings().isEmpty());
    }
}
