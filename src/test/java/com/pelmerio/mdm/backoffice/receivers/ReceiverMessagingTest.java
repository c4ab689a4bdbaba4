/*
 * Feeds ReceiverMessaging Firebase messages whose data carries an action and a body, and checks
 * what each command does. srv moves the stored main host and port, tempDisable turns filtering
 * off, and uPol fetches the policy into the database. msg shows its text as notification 1, and
 * wRem requests a wipe through Knox or through LG's MDM manager. The device brand, changed between
 * messages with ShadowBuild, picks the wipe route.
 */
package com.pelmerio.mdm.backoffice.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lge.mdm.LGMDMManager;
import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.devicesecurity.DeviceSecurityPolicy;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.backoffice.Helper;
import app.data.model.AppConfigFromRemote;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.ui.activities.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverMessagingTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    /**
     * Only the action and body data keys are set, and every command in these tests is built this
     * way.
     */
    private static RemoteMessage command(String action, String body) {
        return new RemoteMessage.Builder("mdm@fcm").addData("action", action).addData("body", body).build();
    }

    @Test
    public void theBackEndsCommandsMoveTheServerSwitchFilteringUpdateThePolicyAndShowBilling() throws Exception {
        // A stored config must exist first so srv has a row to change, and polling waits for its
        // asynchronous insert.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"main_host\":\"proxy.example\",\"main_port\":\"3128\"}", AppConfigFromRemote.class));
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        ReceiverMessaging messaging = Robolectric.buildService(ReceiverMessaging.class).create().get();

        // The body is a host and a port joined by a colon. filter.example becomes the main host,
        // and 8080, kept as a string, becomes the main port.
        messaging.onMessageReceived(command("srv", "filter.example:8080"));
        assertTrue(MainLooper.runUntil(() -> "8080".equals(AppDatabase.configRepository.getCurrentConfig().getMainPort())));
        assertEquals("filter.example", AppDatabase.configRepository.getCurrentConfig().getMainHost());

        messaging.onMessageReceived(command("tempDisable", "tempDisable=true"));
        // The flag is already set when onMessageReceived returns, with no polling.
        assertTrue(new Helper().isFilteringDisabled());

        // The policy is fetched five seconds after the command.
        messaging.onMessageReceived(command("uPol", ""));
        // The larger limit passed to runUntil leaves room for the delay before the fetch.
        assertTrue(MainLooper.runUntil(() -> !AppDatabase.policyRepository.getAllPolicyConfigs().isEmpty(), 10));

        messaging.onMessageReceived(command("msg", "Your plan renews tomorrow"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The billing text is posted as notification id 1.
        Notification billing = shadowOf(notifications).getNotification(1);
        assertEquals("Your plan renews tomorrow", shadowOf(billing).getContentText());
    }

    @Test
    public void aRemoteWipeIsRequestedThroughKnoxOnSamsungAndThroughLgMdmOnLg() throws Exception {
        KnoxEnterpriseLicenseManager.activateForTest();
        ReceiverMessaging messaging = Robolectric.buildService(ReceiverMessaging.class).create().get();
        DeviceSecurityPolicy knox = EnterpriseDeviceManager.getInstance(RuntimeEnvironment.getApplication()).getDeviceSecurityPolicy();

        ShadowBuild.setBrand("samsung");
        messaging.onMessageReceived(command("wRem", ""));
        assertEquals(1, knox.getWipeRequests().size());

        ShadowBuild.setBrand("lge");
        messaging.onMessageReceived(command("wRem", ""));
        assertEquals(1, LGMDMManager.getInstance().getWipeRequests().size());
        // The Knox count stays at one, which shows the lge command went only to LG's manager.
        assertEquals(1, knox.getWipeRequests().size());
    }
}
