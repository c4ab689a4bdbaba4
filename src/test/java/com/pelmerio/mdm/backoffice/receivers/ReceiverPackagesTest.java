/*
 * Checks package-change handling. Replacing the app's own package stores a NEW_APK update record
 * and queues the delayed-start and client-update jobs. Removing the old client package before
 * setup triggers one Knox activation, whose false result reaches EventBus. A removal marked as
 * replacing triggers none.
 */
package com.pelmerio.mdm.backoffice.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backoffice.EventBus;
import app.backoffice.ReturnKnoxActivationResult;
import app.data.model.AppConfigFromRemote;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.ui.activities.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverPackagesTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    /**
     * Returns true only when the unique work exists and its first entry is queued. An empty list
     * yields false instead of an index error.
     */
    private static boolean enqueued(Context context, String name) throws Exception {
        return !WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().isEmpty()
                && WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0).getState() == WorkInfo.State.ENQUEUED;
    }

    @Test
    public void anOwnUpdateIsRecordedAndReschedulesAndTheOldClientsRemovalActivatesKnox() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A stored config with an update timeout is in place before the broadcast; it is inserted
        // asynchronously and awaited by polling.
        AppDatabase.configRepository.insertRepo(new Gson().fromJson("{\"update_app_timeout\":\"1440\"}", AppConfigFromRemote.class));
        assertTrue(MainLooper.runUntil(() -> AppDatabase.configRepository.getCurrentConfig() != null));

        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The record is written asynchronously, so the test polls for it before checking the jobs.
        assertTrue(MainLooper.runUntil(() -> AppDatabase.remoteConfigRepository.getRecordByType("NEW_APK") != null));
        assertTrue(enqueued(context, "TAG_MDM_DELAY_START_JOB"));
        assertTrue(enqueued(context, "TAG_MDM_CLIENT_UPDATE_JOB"));

        // Before setup, the old client's removal is the migration's cue to activate Knox.
        // (Robolectric hands manifest receivers only broadcasts without data: delivered directly.)
        // An update of the old client removes it only to add it again: no cue.
        TestObserver<ReturnKnoxActivationResult> knox = EventBus.INSTANCE.observeEvents(ReturnKnoxActivationResult.class).test();
        new ReceiverPackages().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.pelmerio.androliv"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        new ReceiverPackages().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.pelmerio.androliv")));
        // Exactly one result arrives, from the plain removal.
        assertTrue(MainLooper.runUntil(() -> knox.values().size() == 1));
        assertEquals(false, knox.values().get(0).getResult());
        // runUntil with a limit of 1 returns false when no second result turns up in that time,
        // which confirms the replacing removal sent none.
        assertFalse(MainLooper.runUntil(() -> knox.values().size() > 1, 1));
    }
}
