/*
 * Covers three smaller screens: the temporary-disable code screen reached from the dashboard's
 * debug card, the update-channel switch and the update pop-up. The tests run in ascending name
 * order. Disabling filtering needs the stored username, sets a six-digit code and makes a new file
 * appear in the back end's received folder. A second click re-enables filtering and posts one
 * ReturnPolicyResult on EventBus.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.ReturnPolicyResult;
import app.backoffice.SettingsHolder;
import app.data.model.AppConfigFromRemote;
import app.data.model.PolicyConfig;
import app.data.model.UserDetailsEntity;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

/** The app keeps its preferences editor for the process: only the first test writes them. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmallScreensTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void aTemporaryDisableNeedsTheAccountNameAndReEnablingAppliesThePolicy() throws Exception {
        // An account with id 2 is stored, and the policy turns on the debug button so that the
        // dashboard card can be clicked.
        AppDatabase.userDetailsDao().insert(new UserDetailsEntity(2, "filter-user", "filter-pass"));
        AppDatabase.policyRepository.insertPolicyConfig(new Gson().fromJson("{\"_ui_btn_debug_mode\":true}", PolicyConfig.class));
        DashboardManager dashboard = DashboardTest.openDashboard();
        dashboard.findViewById(R.id.dashCardDebug).performClick();
        // Robolectric only records the intent the card's click starts, and building
        // TempDisableCodeInput from that intent opens the screen.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TempDisableCodeInput screen = Robolectric.buildActivity(TempDisableCodeInput.class, route).setup().get();
        EditText code = screen.findViewById(R.id.disable_content_code_field);

        // A name other than the stored username leaves filtering on.
        code.setText("someone-else");
        screen.findViewById(R.id.disable_content_button).performClick();
        assertFalse(new Helper().isFilteringDisabled());

        File received = new File("stubs/backend/received");
        // Counts the files already in the received folder, or zero if the folder doesn't exist
        // yet, so the wait below can see one more arrive.
        int reports = received.exists() ? received.list().length : 0;
        // The stored username with spaces around it is accepted, so the input is trimmed before it
        // is compared.
        code.setText(" filter-user ");
        screen.findViewById(R.id.disable_content_button).performClick();
        assertTrue(new Helper().isFilteringDisabled());
        // Once filtering is disabled, the code Helper keeps has exactly six characters.
        assertEquals(6, new Helper().getSixDigitCode().length());
        assertTrue(MainLooper.runUntil(() -> received.list() != null && received.list().length > reports));

        // Subscribing before the click catches the event that re-enabling posts, and TestObserver
        // collects it whatever thread posts it.
        TestObserver<ReturnPolicyResult> results = EventBus.INSTANCE.observeEvents(ReturnPolicyResult.class).test();
        // The same button now re-enables filtering: the disabled flag clears at once, and the
        // policy result follows later.
        screen.findViewById(R.id.disable_content_button).performClick();
        assertFalse(new Helper().isFilteringDisabled());
        assertTrue(MainLooper.runUntil(() -> results.values().size() == 1));
    }

    @Test
    public void theChosenUpdateChannelIsStoredAndShownAgain() throws Exception {
        // Default app details must exist before the screen reads the current channel.
        AppDatabase.appDetailsRepository.insertAppDetails(SettingsHolder.Companion.defaultAppDetails());
        SetAppBuildType screen = Robolectric.buildActivity(SetAppBuildType.class).setup().get();
        // With defaults, stable is checked, and clicking beta unchecks it, so the two switches
        // exclude each other.
        assertTrue(((CompoundButton) screen.findViewById(R.id.sw_stable)).isChecked());
        screen.findViewById(R.id.sw_beta).performClick();
        assertFalse(((CompoundButton) screen.findViewById(R.id.sw_stable)).isChecked());
        screen.findViewById(R.id.btn_apply_build_type).performClick();
        // Apply stores the channel "beta" asynchronously.
        assertTrue(MainLooper.runUntil(() -> "beta".equals(AppDatabase.appDetailsRepository.getAppDetails().getBuildType())));

        // A second screen reads the stored channel and shows beta checked.
        SetAppBuildType again = Robolectric.buildActivity(SetAppBuildType.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_beta)).isChecked());
    }

    @Test
    public void theUpdatePopUpShowsTheFailureWhenTheReleaseCannotBeDownloaded() throws Exception {
        AppDatabase.appDetailsRepository.insertAppDetails(SettingsHolder.Companion.defaultAppDetails());
        // The config names a stable channel, and the wait makes sure the repository returns it
        // before the pop-up opens.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"update_app_channel_stable\":\"stable\"}", AppConfigFromRemote.class));
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        Robolectric.buildActivity(UpdatePopUp.class).setup();
        // The update server has no release stored for this app, so the download fails.
        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null, 15));
        // getLatestDialog returns the latest dialog created, and this checks that it is also on
        // screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
