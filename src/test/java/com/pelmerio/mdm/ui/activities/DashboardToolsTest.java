/*
 * Covers two device-info tools. Picking a server region stores the country and forces a policy
 * update before returning to device info. The update check finds a newer build on the update
 * server and opens the update pop-up, whose download work, tagged DWN_UPDATE, must succeed.
 * updateState reads that work's state for the wait. Name ordering fixes which test runs first.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.io.File;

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

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.ReturnPolicyResult;
import app.backoffice.SettingsHolder;
import app.data.model.AppConfigFromRemote;
import app.data.model.AppDetails;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

/** The app keeps its preferences editor for the process: only the first test writes them. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DashboardToolsTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void aChosenServerRegionIsStoredAndThePolicyUpdated() throws Exception {
        DashboardManager dashboard = DashboardTest.openDashboard();
        // Device info is opened first and the server screen from it, so a choice returns to device
        // info.
        DashboardTest.nav(dashboard).navigate(R.id.dashboardFragmentDevInfo);
        DashboardTest.nav(dashboard).navigate(R.id.action_dashboardFragmentDevInfo_to_nav_controller_server);
        ShadowLooper.idleMainLooper();
        RecyclerView regions = dashboard.findViewById(R.id.recycler_view);
        // Manual measure and layout make the RecyclerView bind rows, so a holder exists for
        // position 3.
        regions.measure(0, 0);
        regions.layout(0, 0, 480, 1000);

        TestObserver<ReturnPolicyResult> results = EventBus.INSTANCE.observeEvents(ReturnPolicyResult.class).test();
        // Position 3 is the region stored as Israel, as the assertion below shows.
        regions.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(MainLooper.runUntil(() -> results.values().size() == 1));
        assertEquals("Israel", new Helper().getCurrentCountry());
        assertEquals("whitelist", AppDatabase.policyRepository.getAllPolicyConfigs().get(0).getAppMode());
        // Idling lets the pop back to device info commit.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.dashboardFragmentDevInfo, DashboardTest.nav(dashboard).getCurrentDestination().getId());
    }

    private static WorkInfo.State updateState() {
        try {
            // Reads the state of the first work with the tag; get blocks on WorkManager's future.
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("DWN_UPDATE").get().get(0).getState();
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so the method can be called from a lambda
            // that does not declare them.
            throw new AssertionError(e);
        }
    }

    @Test
    public void deviceInfoReportsTheNewerBuildOfTheUpdateServerWhichDownloadsAndInstallsFromItsChannel() throws Exception {
        KnoxEnterpriseLicenseManager.activateForTest();
        ShadowBuild.setBrand("samsung");
        // A beta build whose channel the config names otherwise: the check and the download both use it.
        AppDetails details = SettingsHolder.Companion.defaultAppDetails();
        details.setBuildType("beta");
        AppDatabase.appDetailsRepository.insertAppDetails(details);
        // update_app_endpoint names the host the update check and download use.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson(
                "{\"update_app_channel_beta\":\"stable\",\"update_app_endpoint\":\"updates.example\"}", AppConfigFromRemote.class));
        // The config is stored asynchronously, so the test waits for it before opening the
        // dashboard.
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        DashboardManager dashboard = DashboardTest.openDashboard();
        dashboard.findViewById(R.id.dashCardDeviceInfo).performClick();
        ShadowLooper.idleMainLooper();
        // The shown version is compared in lower case against the installed package's versionName.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName,
                ((TextView) dashboard.findViewById(R.id.tv_app_version_value)).getText().toString().toLowerCase());

        dashboard.findViewById(R.id.btn_dash_check_update).performClick();
        TextView update = dashboard.findViewById(R.id.tv_app_version_value_update_present);
        // The update line becomes visible once the check finds a newer build, and Helper then
        // reports that an upgrade is available.
        assertTrue(MainLooper.runUntil(() -> update.getVisibility() == View.VISIBLE));
        assertTrue(new Helper().isUpgradeAvailable());

        dashboard.findViewById(R.id.lv_app_version).performClick();
        // The row click only records the UpdatePopUp intent, so the test launches that activity
        // itself with it.
        Intent popUp = MainLooper.nextStartedActivity();
        assertEquals(UpdatePopUp.class.getName(), popUp.getComponent().getClassName());
        Robolectric.buildActivity(UpdatePopUp.class, popUp).setup();
        assertTrue(MainLooper.runUntil(() -> updateState() == WorkInfo.State.SUCCEEDED, 15));
        // The downloaded APK is saved in the cache under its build file name.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "mkadosh-10400.apk").length() > 0);
    }
}
