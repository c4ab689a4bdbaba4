/*
 * Each run logs a check, then sends a stop report tagged "knoxInactive" unless the helper reports
 * a Samsung or LG device. The job reports success once the check returns, so WorkManager never
 * retries because of the check's outcome.
 */
package com.pelmerio.mdm.jobs;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.jvm.internal.Intrinsics;

public final class WorkMdmClientStopReport extends Worker {
    public WorkMdmClientStopReport(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public Result doWork() {
        checkKnoxStatus();
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
        return success;
    }

    /**
     * Device make is the only test. Every other device goes straight to the stop report, with
     * nothing logged for that branch.
     */
    public final void checkKnoxStatus() {
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debug(appLogger.callerTag(), "Checking if still active with knox");
        if (new Helper().isSamsungOrLgDevice()) {
            appLogger.debug(appLogger.callerTag(), "Device has knox permissions active");
        }
        else {
            new Helper().sendStopReport("knoxInactive");
        }
    }
}
