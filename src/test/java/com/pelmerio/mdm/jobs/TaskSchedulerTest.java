/*
 * Checks the periodic background jobs: scheduleAll must register five unique works whose repeat
 * periods come from the stored remote config, and each worker's doWork must reach the back end.
 * The interval helper reads a unique work's period in minutes from WorkManager's own database. The
 * parameters helper builds just enough WorkerParameters to construct a worker and call doWork
 * directly. The tests tell whether a job uploaded something by counting the files in the back
 * end's received directory before and after it runs.
 */
package com.pelmerio.mdm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import app.backoffice.SettingsHolder;
import app.backoffice.workers.TaskScheduler;
import app.data.model.AppConfigFromRemote;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.ui.activities.DashboardTest;
import com.pelmerio.mdm.ui.activities.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    private static long interval(WorkManagerImpl workManager, String name) throws Exception {
        // Each unique name must map to a single work, so the period read from it below is
        // unambiguous.
        List<WorkInfo> works = workManager.getWorkInfosForUniqueWork(name).get();
        assertEquals(1, works.size());
        // WorkManager's database is read off the main thread.
        return TimeUnit.MILLISECONDS.toMinutes(CompletableFuture.supplyAsync(() -> workManager.getWorkDatabase()
                .workSpecDao().getWorkSpec(works.get(0).getId().toString()).intervalDuration).get());
    }

    /**
     * A random id, no input data or tags, a run attempt count of 0 and an inline background
     * executor. Anything the worker hands to that executor runs on the calling thread; the last
     * four arguments are left null.
     */
    private static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    }

    @Test
    public void scheduleAllRunsTheFivePeriodicJobsAtTheStoredIntervals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Jobs that need a network can then run as soon as they are scheduled.
        DashboardTest.goOnline();
        AppDatabase.appDetailsRepository.insertAppDetails(SettingsHolder.Companion.defaultAppDetails());
        // The app and config timeouts arrive as strings and the policy and reporting timeouts as
        // numbers, yet all four must read back as 1440, 720, 480 and 240 minutes below.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"update_app_timeout\":\"1440\","
                + "\"update_config_timeout\":\"720\",\"update_policy_config_timeout\":480,"
                + "\"update_app_reporting_timeout\":240,\"update_app_channel_stable\":\"stable\"}", AppConfigFromRemote.class));
        // The config is inserted asynchronously, so the test waits until it can be read before
        // scheduling from it.
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));
        File received = new File("stubs/backend/received");
        // Baseline count of uploaded files; the directory may not exist before the first upload,
        // hence zero.
        int uploads = received.exists() ? received.list().length : 0;

        new TaskScheduler().scheduleAll("test");

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // Each period is the stored value in minutes: 720 from update_config_timeout, 240 from
        // update_app_reporting_timeout, 1440 from update_app_timeout and 480 from
        // update_policy_config_timeout.
        assertEquals(720, interval(workManager, "TAG_MDM_CLIENT_CONFIGURATION_JOB"));
        assertEquals(240, interval(workManager, "TAG_MDM_CLIENT_REPORT_JOB"));
        assertEquals(1440, interval(workManager, "TAG_MDM_CLIENT_UPDATE_JOB"));
        assertEquals(480, interval(workManager, "TAG_MDM_POLICY_CONFIG_JOB"));
        // None of the stored config keys sets this period, so the stop-report job repeats every 30
        // minutes.
        assertEquals(30, interval(workManager, "TAG_MDM_CLIENT_STOP_REPORT_JOB"));

        // The reporter and the policy job have their whole period as flex, so they run at once on a
        // connected device: the unique keys are reported and the policy fetched.
        assertTrue(MainLooper.runUntil(() -> received.list() != null && received.list().length > uploads));
        // The policy job's run shows up as a stored policy, and at least one notification must
        // also be posted.
        assertTrue(MainLooper.runUntil(() -> !AppDatabase.policyRepository.getAllPolicyConfigs().isEmpty()));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertTrue(MainLooper.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));

        // The others wait for the end of their period; run here, the configuration job fetches the
        // app config, the update check stores the update server's newer build, and this device,
        // neither Samsung nor LG, reports that it is no longer managed.
        int reported = received.list().length;
        SettingsHolder.ServerConfig server = SettingsHolder.settings.getServerConfig();
        int port = server.getPort();
        // With the server config pointing at port 1 the configuration fetch fails and the worker
        // asks for a retry. The real port is restored before the successful run.
        server.setPort(1);
        assertEquals(ListenableWorker.Result.retry(), new WorkMdmClientConfiguration(context, parameters()).doWork());
        server.setPort(port);
        assertEquals(ListenableWorker.Result.success(), new WorkMdmClientConfiguration(context, parameters()).doWork());
        // The stored config now carries the main port from the fetched response.
        assertEquals("3128", AppDatabase.configRepository.getCurrentConfig().getMainPort());
        // The update worker's own result is not checked; the stored update entry shows that it
        // worked.
        new WorkMdmClientUpdate(context, parameters()).doWork();
        assertTrue(MainLooper.runUntil(() -> !AppDatabase.updatesRepository.getAllUpdates().isEmpty()));
        assertEquals("mkadosh-10400.apk", AppDatabase.updatesRepository.getAllUpdates().get(0).getBuild());
        // On the default brand the stop report uploads one more file.
        new WorkMdmClientStopReport(context, parameters()).doWork();
        assertTrue(MainLooper.runUntil(() -> received.list().length > reported));
    }

    @Test
    public void theStopReportJobReportsKnoxInactiveOnSamsungOnlyWhileTheLicenceIsNotActive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With the brand set to samsung and no licence activated yet, the first run must upload a
        // report.
        ShadowBuild.setBrand("samsung");
        File received = new File("stubs/backend/received");
        int uploads = received.exists() ? received.list().length : 0;

        new WorkMdmClientStopReport(context, parameters()).doWork();
        assertTrue(MainLooper.runUntil(() -> received.list() != null && received.list().length > uploads));
        // The newest file by modification time is taken, since the directory can already hold
        // other uploads.
        File report = Arrays.stream(received.listFiles()).max(Comparator.comparingLong(File::lastModified)).get();
        assertTrue(new String(Files.readAllBytes(report.toPath())).contains("knoxInactive"));

        // Once the licence is active the job only logs, so the count stays at the baseline plus
        // the first report.
        KnoxEnterpriseLicenseManager.activateForTest();
        new WorkMdmClientStopReport(context, parameters()).doWork();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Device has knox permissions active")));
        assertEquals(uploads + 1, received.list().length);
    }
}
