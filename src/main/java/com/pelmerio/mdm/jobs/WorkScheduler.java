/*
 * Runs TaskScheduler.scheduleAll with the string "worker". Any Exception thrown while scheduling
 * is swallowed and turned into Result.failure, which WorkManager treats as final and does not
 * retry.
 */
package com.pelmerio.mdm.jobs;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backoffice.workers.TaskScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class WorkScheduler extends Worker {

    public WorkScheduler(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            new TaskScheduler().scheduleAll("worker");
            Result success = Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
            return success;
        } catch (Exception ignored) {
            Result failure = Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
            return failure;
        }
    }
}
