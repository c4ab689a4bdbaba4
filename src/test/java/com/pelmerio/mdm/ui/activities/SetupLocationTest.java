/*
 * Exercises the location step of SetupManager. The detected region is stored through Helper and
 * shown, a tapped row replaces it, and a later pause and resume must not overwrite the user's
 * pick. Next must then lead to the rules step. The region list is measured and laid out by hand so
 * that its view holders exist. One holder is bound directly to check that it clears the
 * recommended mark and the flag it showed before.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import app.data.model.Locations;
import app.location.ui.CountryAdapter;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupLocationTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void theDetectedRegionIsStoredThenTheChosenOneAndNextLeadsToTheRules() throws Exception {
        // Default setup settings are saved before the screen is built, so SetupManager starts from
        // them.
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        ActivityController<SetupManager> controller = Robolectric.buildActivity(SetupManager.class).setup();
        SetupManager setup = controller.get();
        setup.navController.navigate(R.id.fragmentSetupLocation);
        // Detection finishes on other threads, and the wait ends once Helper holds Canada.
        assertTrue(MainLooper.runUntil(() -> "Canada".equals(new Helper().getDeviceLocation())));
        TextView region = setup.findViewById(R.id.tv_location_recomandation);
        assertEquals("Canada", region.getText().toString());

        RecyclerView regions = setup.findViewById(R.id.rv_locations);
        // Under Robolectric the list is not laid out by itself, so measure and layout at 480 by
        // 1000 are needed before findViewHolderForAdapterPosition returns holders.
        regions.measure(0, 0);
        regions.layout(0, 0, 480, 1000);
        // A row reused for another region shows that region's own label and flag.
        CountryAdapter.CountryViewHolder row = (CountryAdapter.CountryViewHolder) regions.findViewHolderForAdapterPosition(0);
        // Binding Canada, the detected region, shows the recommended mark. Binding a region with a
        // null flag must then hide the mark and leave no image from the earlier bind.
        row.bind(new Locations("Canada", R.drawable.ic_canada_flag), null);
        assertEquals(View.VISIBLE, row.countryRecommended.getVisibility());
        row.bind(new Locations("Elsewhere", null), null);
        assertEquals(View.GONE, row.countryRecommended.getVisibility());
        assertNull(row.flag.getDrawable());

        // Position 3 is expected to hold Israel, and the click stores it without any wait.
        regions.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Israel", new Helper().getDeviceLocation());
        assertEquals("Israel", region.getText().toString());
        // Back on the screen, detection runs again and keeps the user's pick.
        controller.pause().stop().start().resume();
        // This wait must fail: for 2 seconds, up to 200 polls, the location must never return to
        // Canada, so runUntil returns false.
        assertFalse(MainLooper.runUntil(() -> "Canada".equals(new Helper().getDeviceLocation()), 2));
        assertEquals("Israel", region.getText().toString());

        Button next = setup.findViewById(R.id.btn_onboarding_next);
        // With a region chosen, Next is expected to be enabled.
        assertTrue(next.isEnabled());
        next.performClick();
        ShadowLooper.idleMainLooper();
        // Idling above lets the posted navigation finish before the current destination is read.
        assertEquals(R.id.fragmentSetupSetRules, setup.navController.getCurrentDestination().getId());
    }
}
