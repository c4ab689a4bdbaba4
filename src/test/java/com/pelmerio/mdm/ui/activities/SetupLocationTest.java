package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupLocationTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void theDetectedRegionIsStoredThenTheChosenOneAndNextLeadsToTheRules() throws Exception {
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        SetupManager setup = Robolectric.buildActivity(SetupManager.class).setup().get();
        setup.navController.navigate(R.id.fragmentSetupLocation);
        assertTrue(MainLooper.runUntil(() -> "Canada".equals(new Helper().getDeviceLocation())));
        TextView region = setup.findViewById(R.id.tv_location_recomandation);
        assertEquals("Canada", region.getText().toString());

        RecyclerView regions = setup.findViewById(R.id.rv_locations);
        regions.measure(0, 0);
        regions.layout(0, 0, 480, 1000);
        regions.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Israel", new Helper().getDeviceLocation());
        assertEquals("Israel", region.getText().toString());

        Button next = setup.findViewById(R.id.btn_onboarding_next);
        assertTrue(next.isEnabled());
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragmentSetupSetRules, setup.navController.getCurrentDestination().getId());
    }
}
