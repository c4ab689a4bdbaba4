/*
 * Checks the Room database from two sides. The first test opens it at version 13 and writes and
 * reads back through each repository, including which row wins when two share a key. The second
 * builds the file, strips it back to a version 9 layout holding one setup row, and reopens it.
 * That reopen must migrate to 13, keep the row and recreate the dropped table empty. Writes that
 * return a Job are awaited before their reads.
 */
package com.pelmerio.mdm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.google.gson.Gson;

import java.util.Arrays;

import kotlinx.coroutines.Job;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.model.AppConfigFromRemote;
import app.data.model.AppDetails;
import app.data.model.ManagedApp;
import app.data.model.PolicyConfig;
import app.data.model.SetupSettings;
import app.data.model.UpdatesHistoryEntity;
import app.data.model.UserDetailsEntity;
import app.repository.UsersRepository;

/**
 * The database is a process-wide singleton opened by AppDatabase's first use, so the test that
 * reads it through the static repositories runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppDatabaseTest {

    /** The repositories write on the IO dispatcher and hand back the Job. */
    private static void await(Job write) throws InterruptedException {
        // Polls every 5 ms, with no time limit, until the Job completes.
        while (!write.isCompleted()) {
            Thread.sleep(5);
        }
    }

    @Test
    public void a_opensAtVersion13AndEachRepositoryReadsBackWhatItStores() throws Exception {
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        assertEquals(13, db.getOpenHelper().getWritableDatabase().getVersion());

        AppDatabase.setupRepository.saveSettings(new SetupSettings(0, true, false, true, 2, false, null));
        // The setup write is read back at once, without waiting on a Job.
        SetupSettings settings = AppDatabase.setupRepository.getSettings();
        assertTrue(settings.getPrivacyPolicy());
        assertFalse(settings.getDeviceAdmin());
        assertEquals(Integer.valueOf(2), settings.getLocation());

        // The JSON keys app_mode and _blist fill appMode and blist. forceInstall is absent, so it
        // reads back null.
        PolicyConfig policy = new Gson().fromJson(
                "{\"app_mode\":\"whitelist\",\"_blist\":[\"a.com\",\"b.com\"]}", PolicyConfig.class);
        AppDatabase.policyRepository.insertPolicyConfig(policy);
        PolicyConfig storedPolicy = AppDatabase.policyRepository.getAllPolicyConfigs().get(0);
        assertEquals("whitelist", storedPolicy.getAppMode());
        assertEquals(Arrays.asList("a.com", "b.com"), storedPolicy.getBlist());
        assertNull(storedPolicy.getForceInstall());

        AppConfigFromRemote config = new Gson().fromJson(
                "{\"main_host\":\"filter.local\",\"update_app_timeout\":\"90\",\"update_app_reporting_timeout\":45}",
                AppConfigFromRemote.class);
        await(AppDatabase.configRepository.insertRepo(config));
        assertEquals("filter.local", AppDatabase.configRepository.getCurrentConfig().getMainHost());
        // update_app_timeout arrives as the string "90" and is read as the number 90. The sync
        // timeout is not given and falls back to 24 × 60 = 1440.
        assertEquals(90, AppDatabase.companion.getUpdateCheckTimeout());
        assertEquals(45, AppDatabase.companion.getAppReportingTimeout());
        assertEquals(24 * 60, AppDatabase.companion.getSyncTimeout());

        AppDetails details = new AppDetails("android-1", 7L, null, null, null, null, null, null, null, true, "beta", null, null);
        AppDatabase.appDetailsRepository.insertAppDetails(details);
        assertEquals("beta", AppDatabase.appDetailsRepository.getAppDetails().getBuildType());

        UsersRepository users = AppDatabase.getUsersRepository();
        // With no user stored, getUser still returns a user, with an empty username.
        assertEquals("", users.getUser().getUsername());
        await(users.addUser(new UserDetailsEntity(2, "filter-user", "secret")));
        await(users.addUser(new UserDetailsEntity(1, "portal-user", "pw")));
        // Insertion order doesn't decide here: getUser reads the id 2 row and getDefaultUser reads
        // the id 1 row.
        assertEquals("filter-user", users.getUser().getUsername());
        assertEquals("portal-user", users.getDefaultUser().getUsername());

        AppDatabase.appsRepository.saveManagedApp(new ManagedApp("com.example.game", false));
        // Saving the same package again replaces its row, leaving one entry with the later state.
        AppDatabase.appsRepository.saveManagedApp(new ManagedApp("com.example.game", true));
        List<ManagedApp> managed = AppDatabase.appsRepository.getManagedAppList();
        assertEquals(1, managed.size());
        assertTrue(managed.get(0).getPackageState());
        AppDatabase.appsRepository.clearManagedApps();
        assertTrue(AppDatabase.appsRepository.getManagedAppList().isEmpty());

        await(AppDatabase.updatesHistoryRepository.insertRecord(new UpdatesHistoryEntity("NEW_APK", "2026-01-02 10:00", null, true)));
        await(AppDatabase.updatesHistoryRepository.insertRecord(new UpdatesHistoryEntity("NEW_APK", "2026-03-04 10:00", "upgrade", false)));
        // Of the two NEW_APK records stored, getRecordByType returns the second, with reason
        // upgrade and status false.
        UpdatesHistoryEntity latest = AppDatabase.updatesHistoryRepository.getRecordByType("NEW_APK");
        assertEquals("upgrade", latest.getUpdatereason());
        assertFalse(latest.isUpdatestatus());
    }

    @Test
    public void b_databaseLeftAtVersion9MigratesTo13AndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Building with Room first creates the file at the current version with every table, then
        // closes it.
        Room.databaseBuilder(context, AppDatabase.class, "mdmDB").build().getOpenHelper().getWritableDatabase().close();

        // Take the file back to what version 9 had: the later steps add these tables and columns.
        SQLiteDatabase legacy = SQLiteDatabase.openDatabase(context.getDatabasePath("mdmDB").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        legacy.execSQL("DROP TABLE UpdatesHistoryEntity");
        legacy.execSQL("ALTER TABLE AppDetails DROP COLUMN vpnAlwaysOn");
        legacy.execSQL("ALTER TABLE PolicyConfig DROP COLUMN fireRules");
        legacy.execSQL("ALTER TABLE SetupSettings DROP COLUMN extra_perm_calls");
        // The setup row fills only id, privacy_policy and setup_complete, so the other columns
        // take their defaults or null.
        legacy.execSQL("INSERT INTO SetupSettings (id, privacy_policy, setup_complete) VALUES (0, 1, 1)");
        // Marking the file as version 9 makes the next open run the migrations from 9 upward.
        legacy.setVersion(9);
        legacy.close();

        AppDatabase migrated = AppDatabase.companion.buildDatabase(context);
        assertEquals(13, migrated.getOpenHelper().getWritableDatabase().getVersion());
        SetupSettings kept = migrated.setupSettingsDao().getAllSettings().get(0);
        assertTrue(kept.getSetupComplete());
        // A migration adds extra_perm_calls back, so the old row has null there.
        assertNull(kept.getExtraPermCalls());
        Cursor history = migrated.getOpenHelper().getWritableDatabase().query("SELECT * FROM UpdatesHistoryEntity");
        // The recreated history table holds no rows.
        assertEquals(0, history.getCount());
        history.close();
    }
}
