/*
 * Checks the dashboard activity end to end with the back end rule in place. It covers which home
 * cards the stored policy shows, navigation to each screen, the login and forced policy update,
 * the support mail and stored privacy text, and the certificate, log and captive-portal tools,
 * including the LG path. The static helpers openDashboard, nav, goOnline and snackbarShows are
 * also used by the other activity tests in this package. Name ordering fixes which test runs
 * first.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lge.mdm.LGMDMManager;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.ReturnPolicyResult;
import app.backoffice.SettingsHolder;
import app.backoffice.workers.PolicyManager;
import app.data.model.AppConfigFromRemote;
import app.data.model.PolicyConfig;
import app.data.model.UserDetailsEntity;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

/** The app keeps its preferences editor for the process: only the first test writes them. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DashboardTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    static DashboardManager openDashboard() {
        // setup takes the activity through create, start and resume; idling the main looper then
        // lets posted work, such as the first fragment transaction, finish.
        DashboardManager dashboard = Robolectric.buildActivity(DashboardManager.class).setup().get();
        ShadowLooper.idleMainLooper();
        return dashboard;
    }

    static NavController nav(DashboardManager dashboard) {
        // The nav host fragment's controller, used both to navigate directly and to read the
        // current destination.
        return Navigation.findNavController(dashboard, R.id.nav_host_fragment_dashboard);
    }

    /** The device's network has internet, validated: downloads waiting for a network start. */
    public static void goOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both capabilities are added to the capabilities of the active network.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    static boolean snackbarShows(Activity screen, String text) {
        View bar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        // False when no snackbar is shown, since the lookup gives null and null is not a TextView;
        // otherwise the text must match exactly.
        return bar instanceof TextView && text.contentEquals(((TextView) bar).getText());
    }

    @Test
    public void homeShowsTheCardsThePolicyAllowsAndEachOpensItsScreen() throws Exception {
        // Debug and VPN cards off, uninstall on. The policy names no logs key, yet the logs card
        // is expected hidden.
        AppDatabase.policyRepository.insertPolicyConfig(new Gson().fromJson(
                "{\"_ui_btn_debug_mode\":false,\"_ui_btn_uninstall\":true,\"_ui_btn_vpn\":false,\"_state_store\":true}", PolicyConfig.class));
        DashboardManager dashboard = openDashboard();
        // The policy reaches the views after the activity opens, so the test waits on the debug
        // card first and then checks the others at once.
        assertTrue(MainLooper.runUntil(() -> dashboard.findViewById(R.id.layout_card_debug).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_logs_uninstall).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_vpn_manager).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_logs_card).getVisibility());

        // Each card click is followed by idling so the navigation commits before the destination
        // is read; navigateUp returns home for the next card.
        dashboard.findViewById(R.id.dashCardInfoAbout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.dashboardFragmentAbout, nav(dashboard).getCurrentDestination().getId());
        nav(dashboard).navigateUp();
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(R.id.dashCardInfoHelp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.dashboardFragmentHelp, nav(dashboard).getCurrentDestination().getId());
        // A mail link on a device with no mail app leaves the help page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView help = dashboard.findViewById(R.id.wv_gt_help);
        // The client must report the mailto URL as handled, so the WebView does not try to load
        // it.
        assertTrue(shadowOf(help).getWebViewClient().shouldOverrideUrlLoading(help, "mailto:support@example.com"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        nav(dashboard).navigateUp();
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(R.id.dashCardAppsStore).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.dashboardFragmentAppsStore, nav(dashboard).getCurrentDestination().getId());
    }

    @Test
    public void aRegisteredUserSeesTheLoginAndForcesAPolicyUpdateWhoseResultShows() throws Exception {
        // Account id 2, marked registered, so home shows its username.
        AppDatabase.userDetailsDao().insert(new UserDetailsEntity(2, "filter-user", "filter-pass"));
        new Helper().setCredentialsRegistered(true);
        DashboardManager dashboard = openDashboard();
        assertEquals("filter-user", ((TextView) dashboard.findViewById(R.id.tv_home_login_info)).getText().toString());

        nav(dashboard).navigate(R.id.action_global_dashboardFragmentAccountActions);
        ShadowLooper.idleMainLooper();

        // The subscription is made before the click so the result event cannot be missed; test()
        // records every value.
        TestObserver<ReturnPolicyResult> results = EventBus.INSTANCE.observeEvents(ReturnPolicyResult.class).test();
        dashboard.findViewById(R.id.policy_update_button).performClick();
        assertTrue(MainLooper.runUntil(() -> results.values().size() == 1));
        // Result code 0, the success snackbar and the stored app mode all come from the forced
        // update.
        results.assertValue(new ReturnPolicyResult(0));
        assertTrue(MainLooper.runUntil(() -> snackbarShows(dashboard, "New Policy Received")));
        assertEquals("whitelist", AppDatabase.policyRepository.getAllPolicyConfigs().get(0).getAppMode());
    }

    @Test
    public void onAFreshInstallTheAccountButtonOpensTheFilteringLogin() throws Exception {
        // The first run stores the default policy until the back end sends the device's own.
        AppDatabase.policyRepository.insertPolicyConfig(SettingsHolder.Companion.defaultPolicyConfig());
        DashboardManager dashboard = openDashboard();
        nav(dashboard).navigate(R.id.action_global_dashboardFragmentAccountActions);
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(R.id.button_to_change_credentials).performClick();
        // The button starts the FilteringLogin activity rather than navigating inside the
        // dashboard.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilteringLogin.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void supportMailsTheSupportAddressAndAboutShowsTheStoredPolicyText() throws Exception {
        DashboardManager dashboard = openDashboard();
        nav(dashboard).navigate(R.id.dashboardFragmentSupport);
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(R.id.btn_dash_support_email).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_SENDTO is the send action that only mail apps handle.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@mdm.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The config is inserted after the dashboard opens, and the About screen opened next shows
        // its privacy text.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson(
                "{\"privacy_policy\":\"Stored privacy text\"}", AppConfigFromRemote.class));
        nav(dashboard).navigate(R.id.dashboardFragmentAbout);
        ShadowLooper.idleMainLooper();
        TextView privacy = dashboard.findViewById(R.id.tv_ppolicy_holder);
        // The text arrives asynchronously, hence the wait.
        assertTrue(MainLooper.runUntil(() -> "Stored privacy text".contentEquals(privacy.getText())));
    }

    @Test
    public void theToolCardsInstallTheCertificateSendTheLogsAndCheckForACaptivePortal() throws Exception {
        KnoxEnterpriseLicenseManager.activateForTest();
        goOnline();
        // The policy asks for the app's log file at debug level.
        AppDatabase.policyRepository.insertPolicyConfig(new Gson().fromJson("{\"_debug_log\":\"Debug\"}", PolicyConfig.class));
        // Applies the stored policy, here the debug log level, before the dashboard opens.
        new PolicyManager().applyConfig();
        DashboardManager dashboard = openDashboard();

        // The certificate named by the back end is downloaded and handed to the install, whose
        // result the dashboard shows. This host's JDK has no javax.security.cert X.509 reader, so
        // here the install itself reports a failure; on a device it completes.
        dashboard.findViewById(R.id.dashCardSSL).performClick();
        assertTrue(MainLooper.runUntil(() -> snackbarShows(dashboard, "SSL certificate install failed!"), 15));
        // The downloaded certificate is kept in the cache as proxy-ca.der, and its length is
        // checked to the byte.
        assertEquals(758, new File(RuntimeEnvironment.getApplication().getCacheDir(), "proxy-ca.der").length());
        dashboard.findViewById(R.id.dashCardLogs).performClick();
        // The logs card uploads the log file, and the result shows as a snackbar.
        assertTrue(MainLooper.runUntil(() -> snackbarShows(dashboard, "Logs sent successfully!")));
        dashboard.findViewById(R.id.dashCardPublicWifi).performClick();
        assertTrue(MainLooper.runUntil(() -> snackbarShows(dashboard, "No captive network detected!")));
        // That message has its time before the next check, so the next one isn't queued behind it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds on, the first message is gone.
        assertFalse(snackbarShows(dashboard, "No captive network detected!"));

        // An address that answers 200 instead of 204 is a captive portal: the Wi-Fi screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(Collections.emptyList());
        // The check URL uses the back end's current port, so it follows whatever port the rule
        // serves on.
        SettingsHolder.settings.setCaptiveCheckUrl("http://127.0.0.1:" + SettingsHolder.settings.getServerConfig().getPort() + "/json");
        dashboard.findViewById(R.id.dashCardPublicWifi).performClick();
        assertTrue(MainLooper.runUntil(() -> nav(dashboard).getCurrentDestination().getId() == R.id.dashboardFragmentWifiManager));
        assertTrue(MainLooper.runUntil(() -> {
            // Each poll advances the main looper by 100 ms, so the snackbar posted after
            // navigation can show.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return snackbarShows(dashboard, "Captive network detected!");
        }));
    }

    @Test
    public void onLgTheCertificateCardHandsTheDownloadedCertificateToLgMdm() throws Exception {
        // With the brand set to lge, the certificate card hands the download to LG MDM. The
        // certificate stored there under certificate.crt has the same length as the cached file
        // checked in the other test.
        ShadowBuild.setBrand("lge");
        goOnline();
        DashboardManager dashboard = openDashboard();
        dashboard.findViewById(R.id.dashCardSSL).performClick();
        assertTrue(MainLooper.runUntil(() -> snackbarShows(dashboard, "SSL certificate install complete!"), 15));
        assertEquals(758, LGMDMManager.getInstance().getInstalledCertificate("certificate.crt").length);
    }
}
