/*
 * Simulates a boot of a registered install whose filtering is temporarily disabled, then checks
 * the boot receiver's effects. Filtering is re-enabled and the delayed-start job is queued.
 * CoreService is started, then VpnOnDemand with the start action. The policy is fetched from the
 * BackEndRule back end into the database. Finally the test creates CoreService from the started
 * intent and connects to its first port to show the local proxy listens.
 */
package com.pelmerio.mdm.backoffice.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.VpnService;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.net.InetAddress;
import java.net.Socket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import backend.BackEndRule;
import com.pelmerio.mdm.backoffice.services.CoreService;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.network.VpnOnDemand;
import com.pelmerio.mdm.ui.activities.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverBootTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void bootStartsTheProxyEndsATemporaryDisableSchedulesTheJobsTurnsTheVpnOnAndUpdatesThePolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new Helper().setCredentialsRegistered(true);
        new Helper().setFilteringTempDisabled(true);
        AppDatabase.appDetailsRepository.insertAppDetails(SettingsHolder.Companion.defaultAppDetails());
        // The app details are written asynchronously, so runUntil polls until they can be read and
        // the boot does not run without them.
        assertTrue(MainLooper.runUntil(() -> AppDatabase.appDetailsRepository.getAppDetails() != null));
        new Helper().saveSetting(11, true);
        // The user allowed the VPN before.
        ShadowVpnService.setPrepareResult(null);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to the boot receiver before anything is
        // checked.
        ShadowLooper.idleMainLooper();

        assertFalse(new Helper().isFilteringDisabled());
        WorkInfo delayedStart = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TAG_MDM_DELAY_START_JOB").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, delayedStart.getState());
        // Started services come back in start order, so CoreService must come before VpnOnDemand.
        Intent core = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), core.getComponent().getClassName());
        Intent vpn = shadowOf(app).getNextStartedService();
        assertEquals(VpnOnDemand.class.getName(), vpn.getComponent().getClassName());
        assertEquals("start", vpn.getAction());
        // The policy arrives from the back end asynchronously, so the test polls until a row
        // exists.
        assertTrue(MainLooper.runUntil(() -> !AppDatabase.policyRepository.getAllPolicyConfigs().isEmpty()));

        // The core service started at boot listens as the local proxy.
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class, core).create();
        try (Socket proxy = new Socket(InetAddress.getLoopbackAddress(), CoreService.PORTS[0])) {
            assertTrue(proxy.isConnected());
        }
        // Destroying the service ends it after the connection check.
        service.destroy();
    }
}
