/*
 * Drives the filtering-account login screen under Robolectric against the back end that
 * BackEndRule provides. Each step clicks the login button and then polls with MainLooper.runUntil,
 * because snackbars, stored credentials and the screen finishing show up on the main looper only
 * after work on other threads. The checks cover the snackbar messages, what Helper and the users
 * repository hold, and whether the screen finishes. The second test also checks that WorkManager
 * has queued the client update job.
 */
package com.pelmerio.mdm.ui.activities;

import static com.pelmerio.mdm.ui.activities.DashboardTest.snackbarShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.backoffice.Helper;
import app.data.model.AppConfigFromRemote;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class FilteringLoginTest {
    /**
     * JUnit applies the rule around each test method, so every test here runs with the back end it
     * sets up.
     */
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void theBackEndChecksTheAccountWhichIsStoredWithTheCertificateFirstAndTheScreenThenCloses() throws Exception {
        DashboardTest.goOnline();
        FilteringLogin login = Robolectric.buildActivity(FilteringLogin.class).setup().get();
        EditText username = login.findViewById(R.id.et_username_filtering_login);
        EditText password = login.findViewById(R.id.et_password_filtering_login);

        // The first click has both fields empty, and the only expected answer is the
        // fill-all-fields snackbar.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MainLooper.runUntil(() -> snackbarShows(login, "Please fill all the fields!")));

        username.setText("filter-user");
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MainLooper.runUntil(() -> snackbarShows(login, "Failed to check credentials. Please try again!")));
        // A refused password must leave no credentials registered, so the next step can show that
        // storing happens only on acceptance.
        assertFalse(new Helper().isCredentialsRegistered());

        // First time: the account is stored and the certificate fetched; this host cannot install
        // it, so the screen stays open for another try.
        password.setText(" filter-pass ");
        // The password was typed with spaces around it, and the last check reads back
        // "filter-pass", so the stored password is expected to be trimmed.
        login.findViewById(R.id.btn_login).performClick();
        // The 15-second limit gives MainLooper up to 1500 polls of 10 ms, instead of the default
        // 500, for the check and the certificate step.
        assertTrue(MainLooper.runUntil(() -> snackbarShows(login, "SSL certificate install failed! Try again!"), 15));
        assertEquals("filter-user", new Helper().getFilteringUser());
        assertTrue(new Helper().isCredentialsRegistered());
        assertFalse(login.isFinishing());

        // Once security setup is marked complete, the same click is expected to finish the screen,
        // unlike the first accepted attempt.
        new Helper().setIsSecSetupComplete(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MainLooper.runUntil(login::isFinishing));
        // The users repository is read only after the screen finishes, and it must hold the
        // trimmed password.
        assertEquals("filter-pass", AppDatabase.usersRepository.getUser().getPassword());
    }

    @Test
    public void aFirstAccountAcceptedOnceSecuritySetupIsCompleteSchedulesTheTimedTasks() throws Exception {
        DashboardTest.goOnline();
        // A remote config with an update timeout is stored first, and the wait below makes sure
        // the repository returns it before the screen is built.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"update_app_timeout\":\"1440\"}", AppConfigFromRemote.class));
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        new Helper().setIsSecSetupComplete(true);
        FilteringLogin login = Robolectric.buildActivity(FilteringLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username_filtering_login)).setText("filter-user");
        ((EditText) login.findViewById(R.id.et_password_filtering_login)).setText("filter-pass");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MainLooper.runUntil(login::isFinishing));
        // getWorkInfosForUniqueWork returns a future, and get() blocks for the list, which must
        // hold the update job queued by the accepted login.
        assertFalse(WorkManager.getInstance(login).getWorkInfosForUniqueWork("TAG_MDM_CLIENT_UPDATE_JOB").get().isEmpty());
    }
}
