/*
 * Drives the master login screen, where the typed portal account is checked through a FilterProxy.
 * The app config's main host and port point at that proxy, and the portal URL points at the back
 * end's server port. The test checks the hints taken from the saved device credentials, a toast
 * for a refused password, and that accepted credentials become the default user. It then repoints
 * the config at port 1 and expects a retry toast. The proxy is started first and stopped at the
 * end.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.Gson;

import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import app.data.model.AppConfigFromRemote;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;
import filterproxy.FilterProxy;

@RunWith(RobolectricTestRunner.class)
public class MasterLoginTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void thePortalAccountIsCheckedThroughTheFilteringProxyAndKeptWhenAccepted() throws Exception {
        // The filtering proxy of the app config is the upstream-proxy stand-in; the back-end stand-in answers for the portal.
        FilterProxy proxy = FilterProxy.start(0, Paths.get("stubs/backend/data/accounts.json"), null);
        // The portal URL is built from the server config's port, so it follows whatever port the
        // back end uses.
        SettingsHolder.settings.setPortalUrl("http://127.0.0.1:" + SettingsHolder.settings.getServerConfig().getPort() + "/portal");
        // The port the proxy reports after starting goes into main_port as a string.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"main_host\":\"127.0.0.1\",\"main_port\":\""
                + proxy.port() + "\"}", AppConfigFromRemote.class));
        // insertRepo completes later, so the screen is built only once the config reads back.
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        // The device's own account (named after the server) is offered as hints, its password masked.
        new Helper().saveCredentials("device@127.0.0.1", "device-pass");
        MasterLogin login = Robolectric.buildActivity(MasterLogin.class).setup().get();
        EditText username = login.findViewById(R.id.et_username_setup);
        EditText password = login.findViewById(R.id.et_password_setup);
        // The username hint is the saved device account as stored, and the password hint must not
        // contain the saved password.
        assertEquals("device@127.0.0.1", username.getHint().toString());
        assertFalse(password.getHint().toString().contains("device-pass"));

        username.setText("portal-user");
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal comes as a toast, read through ShadowToast, and no credentials may be
        // registered after it.
        assertTrue(MainLooper.runUntil(() -> "Username or password incorrect".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(new Helper().isCredentialsRegistered());

        // With spaces around the password, acceptance is shown by credentials being registered and
        // the default user taking the typed username.
        password.setText(" portal-pass ");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MainLooper.runUntil(() -> new Helper().isCredentialsRegistered()));
        assertTrue(MainLooper.runUntil(() -> "portal-user".equals(AppDatabase.usersRepository.getDefaultUser().getUsername())));

        // With no filtering proxy to reach the check can't be made: the user is told to try again.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"main_host\":\"127.0.0.1\",\"main_port\":\"1\"}", AppConfigFromRemote.class));
        // Waiting until main port "1" reads back makes sure the next click uses the new config and
        // not the proxy.
        assertTrue(MainLooper.runUntil(() -> "1".equals(AppDatabase.configRepository.getCurrentConfig().getMainPort())));
        login.findViewById(R.id.btn_login).performClick();
        // A 30-second limit allows up to 3000 polls while the connection attempt fails, before the
        // retry toast is expected.
        assertTrue(MainLooper.runUntil(() -> "Could not test credentials. Try again!".equals(ShadowToast.getTextOfLatestToast()), 30));
        proxy.stop();
    }
}
