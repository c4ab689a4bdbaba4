/*
 * Registers the MDM client's background jobs with WorkManager: five periodic jobs and one delayed
 * one-shot start. Every request shares the constraint of a connected network. Each is enqueued as
 * unique work whose name equals its tag, so scheduling a job again acts on the existing entry
 * instead of adding a duplicate. The periodic methods take repeat and flex intervals in minutes,
 * plus the policy for an already-enqueued job. scheduleAll calls all five with REPLACE, using
 * intervals read from AppDatabase.
 */
package app.backoffice.workers;

import app.backoffice.AppLogger;
import com.pelmerio.mdm.PelmerioApp;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.jobs.WorkMdmClientConfiguration;
import com.pelmerio.mdm.jobs.WorkMdmClientReporter;
import com.pelmerio.mdm.jobs.WorkMdmClientStopReport;
import com.pelmerio.mdm.jobs.WorkMdmClientUpdate;
import com.pelmerio.mdm.jobs.WorkPolicyConfig;
import com.pelmerio.mdm.jobs.WorkScheduler;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Task scheduler
 *
 * @property constraints Constraints
 * @constructor
 */
public final class TaskScheduler {
    /**
     * Built in the constructor. Jobs carrying it do not run until a network connection is
     * available.
     */
    public final Constraints constraints;

    public TaskScheduler() {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        this.constraints = builder.build();
    }

    /**
     * Builds a periodic request for WorkMdmClientConfiguration. WorkManager runs it once per
     * repeatInterval, within the last flexInterval minutes of each period. For example,
     * repeatInterval 720 with flexInterval 480 lets it run anywhere from minute 240 to minute 720.
     * WorkManager enforces a 15-minute minimum period and caps the flex at the period.
     */
    public final void scheduleClientConfiguration(ExistingPeriodicWorkPolicy policy, long repeatInterval, long flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkMdmClientConfiguration.class, repeatInterval, TimeUnit.MINUTES, flexInterval, TimeUnit.MINUTES).setConstraints(this.constraints).addTag("TAG_MDM_CLIENT_CONFIGURATION_JOB").build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniquePeriodicWork("TAG_MDM_CLIENT_CONFIGURATION_JOB", policy, periodicWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initMdmClientConfiguration");
    }

    /**
     * Same pattern as scheduleClientConfiguration, for WorkMdmClientReporter under
     * TAG_MDM_CLIENT_REPORT_JOB.
     */
    public final void scheduleClientReporter(ExistingPeriodicWorkPolicy policy, long repeatInterval, long flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkMdmClientReporter.class, repeatInterval, TimeUnit.MINUTES, flexInterval, TimeUnit.MINUTES).addTag("TAG_MDM_CLIENT_REPORT_JOB").setConstraints(this.constraints).build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniquePeriodicWork("TAG_MDM_CLIENT_REPORT_JOB", policy, periodicWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initMdmClientReporter");
    }

    public final void scheduleClientUpdate(ExistingPeriodicWorkPolicy policy, long repeatInterval, long flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkMdmClientUpdate.class, repeatInterval, TimeUnit.MINUTES, flexInterval, TimeUnit.MINUTES).addTag("TAG_MDM_CLIENT_UPDATE_JOB").setConstraints(this.constraints).build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniquePeriodicWork("TAG_MDM_CLIENT_UPDATE_JOB", policy, periodicWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initMdmClientUpdate");
    }

    /**
     * Same pattern, for WorkMdmClientStopReport. scheduleAll passes a fixed 30-minute period and
     * 10-minute flex, so the job runs between minute 20 and minute 30 of each half hour.
     */
    public final void scheduleStopReport(ExistingPeriodicWorkPolicy policy, long repeatInterval, long flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkMdmClientStopReport.class, repeatInterval, TimeUnit.MINUTES, flexInterval, TimeUnit.MINUTES).setConstraints(this.constraints).addTag("TAG_MDM_CLIENT_STOP_REPORT_JOB").build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniquePeriodicWork("TAG_MDM_CLIENT_STOP_REPORT_JOB", policy, periodicWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initMdmClientStopReport");
    }

    public final void schedulePolicyConfig(ExistingPeriodicWorkPolicy policy, long repeatInterval, long flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkPolicyConfig.class, repeatInterval, TimeUnit.MINUTES, flexInterval, TimeUnit.MINUTES).setConstraints(this.constraints).addTag("TAG_MDM_POLICY_CONFIG_JOB").build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniquePeriodicWork("TAG_MDM_POLICY_CONFIG_JOB", policy, periodicWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initPolicyConfigUpdate");
    }

    /**
     * Enqueues one WorkScheduler run after delay minutes, or after 180 minutes when delay is null.
     * REPLACE cancels any pending delayed start, so calling this again restarts the countdown from
     * now.
     */
    public final void scheduleDelayedStart(Long delay) {
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(WorkScheduler.class).setInitialDelay(delay != null ? delay.longValue() : 180L, TimeUnit.MINUTES).setConstraints(this.constraints).addTag("TAG_MDM_DELAY_START_JOB").build();
        WorkManager workManager = WorkManager.getInstance(PelmerioApp.Companion.getApplicationContext());
        workManager.enqueueUniqueWork("TAG_MDM_DELAY_START_JOB", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Initialized time task: initScheduler with " + delay + " minutes delay");
    }

    /**
     * reason is used only in the log line. All five periodic jobs are rescheduled with REPLACE,
     * which cancels each pending job and enqueues the new request, so every period restarts from
     * this call.
     */
    public final void scheduleAll(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), "Scheduling timed tasks " + reason);
        AppLogger logger2 = AppLogger.INSTANCE;
        AppDatabase.Companion companion = AppDatabase.Companion;
        logger2.debug(logger2.callerTag(), "Timeouts: " + companion.getClientConfigurationTimeout() + ", " + companion.getClientReportTimeout() + ", " + companion.getClientUpdateTimeout() + ", " + companion.getPolicyConfigTimeout());
        new TaskScheduler().scheduleStopReport(ExistingPeriodicWorkPolicy.REPLACE, 30L, 10L);
        // The configuration, update and policy jobs use a 480-minute flex and the reporter uses
        // 240. When a timeout is shorter than its flex, WorkManager clamps the flex to the
        // timeout, so that job may run at any point in its period.
        new TaskScheduler().scheduleClientConfiguration(ExistingPeriodicWorkPolicy.REPLACE, companion.getClientConfigurationTimeout(), 480L);
        new TaskScheduler().scheduleClientReporter(ExistingPeriodicWorkPolicy.REPLACE, companion.getClientReportTimeout(), 240L);
        new TaskScheduler().scheduleClientUpdate(ExistingPeriodicWorkPolicy.REPLACE, companion.getClientUpdateTimeout(), 480L);
        new TaskScheduler().schedulePolicyConfig(ExistingPeriodicWorkPolicy.REPLACE, companion.getPolicyConfigTimeout(), 480L);
        AppLogger logger3 = AppLogger.INSTANCE;
        logger3.debug(logger3.callerTag(), "Schedule complete!");
    }
}
