/*
 * Covers three entry points. An outgoing call opens DashboardManager only for one exact dial code.
 * Rescue starts CoreService and stops itself. An APK install request from the store is answered
 * with a status broadcast to the store package, true only after the Knox licence is active on a
 * Samsung device.
 */
package com.pelmerio.mdm.backoffice.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import com.pelmerio.mdm.backoffice.services.CoreService;
import com.pelmerio.mdm.backoffice.services.Rescue;
import com.pelmerio.mdm.ui.activities.DashboardManager;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void onlyTheHiddenDialCodeOpensTheDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550100"));
        ShadowLooper.idleMainLooper();
        // An ordinary number starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "*65+323674*"));
        ShadowLooper.idleMainLooper();
        assertEquals(DashboardManager.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rescueRestartsTheCoreServiceAndStopsItself() {
        Application app = RuntimeEnvironment.getApplication();
        // create and startCommand, with flags 0 and start id 1, run the service once as the system
        // would.
        Rescue rescue = Robolectric.buildService(Rescue.class).create().startCommand(0, 1).get();
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(rescue).isStoppedBySelf());
    }

    /**
     * Sends the install request with the package name and the APK path, then runs the main looper.
     * Returns the status extra of the last broadcast sent, or false if that extra is missing.
     */
    private static boolean installStatus(Application app, File apk) {
        app.sendBroadcast(new Intent("com.pelmerio.mdm.ACTION_APK_INSTALL")
                .putExtra("com.pelmerio.mdm.EXTRA_APK_PACKAGE_NAME", "com.example.store.app")
                .putExtra("com.pelmerio.mdm.EXTRA_APK_FULL_PATH", apk.getPath()));
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last sent broadcast is taken because the list also holds the request itself and any
        // earlier replies.
        Intent status = sent.get(sent.size() - 1);
        assertEquals("com.pelmerio.mdm.ACTION_APK_INSTALL_STATUS", status.getAction());
        assertEquals("com.pelmerio.mdm.store", status.getComponent().getPackageName());
        return status.getBooleanExtra("com.pelmerio.mdm.EXTRA_STATUS", false);
    }

    @Test
    public void theStoresApkIsInstalledThroughKnoxOnceItsLicenceIsActive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The samsung brand sends the install down the Knox route.
        ShadowBuild.setBrand("samsung");
        File apk = new File(app.getCacheDir(), "store-app.apk");
        // An empty file is enough, since only its path goes into the request.
        assertTrue(apk.createNewFile());

        // Before the licence is active, the reply reports failure.
        assertFalse(installStatus(app, apk));
        KnoxEnterpriseLicenseManager.activateForTest();
        assertTrue(installStatus(app, apk));
    }
}
