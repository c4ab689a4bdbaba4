/*
 * Tests the migration step, which takes over the account of an installed legacy client.
 * installLegacyClient prepares the Robolectric device: it activates the Knox licence for the test
 * and installs a package at a given version code. It also makes both that package and this app's
 * DevAdminReceiver active administrators, and binds the package's ActionsController service.
 * migrate then opens the migration fragment, fills in the account and clicks the check button.
 * Each test polls the status text that migrate returns for one string resource: hand-over
 * complete, upgrade installed, wrong credentials or invalid old client.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmerio.androliv.ActionsController;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.SettingsHolder;
import app.data.model.UserDetailsEntity;
import backend.BackEndRule;
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupMigrationTest {
    /**
     * The tests treat this package name as the legacy client, and the last test contrasts it with
     * another name.
     */
    private static final String LEGACY_CLIENT = "com.pelmerio.mkadosh";

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    /** Installs the legacy client stand-in at that version, as device administrator, bindable, on a
     * device whose Knox licence a test has activated. */
    private static DevicePolicyManager installLegacyClient(String packageName, long versionCode) {
        KnoxEnterpriseLicenseManager.activateForTest();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The version code selects the path in these tests: 31 completes the hand-over, 20 is
        // first upgraded from the update server, and 40 is used for the refusals.
        info.setLongVersionCode(versionCode);
        shadowOf(app.getPackageManager()).installPackage(info);
        DevicePolicyManager devicePolicy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The admin component is placed under the given package, and the first test checks that no
        // admin of that package remains after the hand-over.
        shadowOf(devicePolicy).setActiveAdmin(new ComponentName(packageName, "com.pelmerio.androliv.AdminReceiver"));
        // This app's own receiver is made an active administrator as well.
        shadowOf(devicePolicy).setActiveAdmin(new ComponentName(app, DevAdminReceiver.class));
        Intent bind = new Intent().setClassName(packageName, "com.pelmerio.androliv.ActionsController");
        // Binding an intent for that component returns the binder of an ActionsController that
        // Robolectric built, so the screen talks to it within the process.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.setupService(ActionsController.class).onBind(bind));
        return devicePolicy;
    }

    /**
     * Saves default setup settings, builds a fresh SetupManager, moves to the migration fragment
     * and idles the looper so its fields exist. It returns the status view before any result
     * arrives, so callers must poll it.
     */
    private static TextView migrate(String username, String password) {
        AppDatabase.setupRepository.saveSettings(SettingsHolder.Companion.defaultSetupSettings());
        SetupManager setup = Robolectric.buildActivity(SetupManager.class).setup().get();
        setup.navController.navigate(R.id.fragmentSetupMigration);
        ShadowLooper.idleMainLooper();
        ((EditText) setup.findViewById(R.id.et_username_migration)).setText(username);
        ((EditText) setup.findViewById(R.id.et_password_migration)).setText(password);
        ((Button) setup.findViewById(R.id.btn_check_for_migration)).performClick();
        return setup.findViewById(R.id.tv_exp_error_migration);
    }

    @Test
    public void theLegacyClientHandsOverIsRemovedAndKnoxActivationFollows() throws Exception {
        // Version 31 goes straight to the hand-over without an upgrade.
        DevicePolicyManager devicePolicy = installLegacyClient(LEGACY_CLIENT, 31);
        TextView status = migrate("filter-user", "filter-pass");

        String complete = RuntimeEnvironment.getApplication().getString(R.string.migrationStatusComplete);
        // contentEquals compares the resource string with the TextView's CharSequence, and the
        // 30-second limit allows up to 3000 polls for the hand-over.
        assertTrue(MainLooper.runUntil(() -> complete.contentEquals(status.getText()), 30));
        assertFalse(devicePolicy.getActiveAdmins().stream().anyMatch(a -> a.getPackageName().equals(LEGACY_CLIENT)));
        // The migrated account is expected first among the secondary accounts.
        UserDetailsEntity user = AppDatabase.userDetailsDao().getSecondaryAccounts().get(0);
        assertEquals("filter-user", user.getUsername());
    }

    @Test
    public void aLegacyClientTooOldIsUpgradedFromTheUpdateServer() throws Exception {
        ShadowBuild.setBrand("samsung");
        // Version 20 leads to the upgrade path, which the default 5-second wait must cover up to
        // the install message.
        installLegacyClient(LEGACY_CLIENT, 20);
        TextView status = migrate("filter-user", "filter-pass");

        String installed = RuntimeEnvironment.getApplication().getString(R.string.upgradeClientInstallSuccess);
        assertTrue(MainLooper.runUntil(() -> installed.contentEquals(status.getText())));
        // The downloaded upgrade is kept in the cache dir as upgradeClient.apk and must not be
        // empty.
        File upgrade = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upgradeClient.apk");
        assertTrue(upgrade.length() > 0);
    }

    @Test
    public void wrongCredentialsAndALegacyClientOfAnotherCustomerAreRefused() throws Exception {
        installLegacyClient(LEGACY_CLIENT, 40);
        // The same client at version 40 but a wrong password must turn the status to
        // wrongCredentials.
        TextView status = migrate("filter-user", "wrong");
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.wrongCredentials);
        assertTrue(MainLooper.runUntil(() -> wrong.contentEquals(status.getText())));

        // The first package is removed before a client under another name is installed, so only
        // that one is present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(LEGACY_CLIENT);
        installLegacyClient("com.pelmerio", 40);
        // A new SetupManager is built, and this time the correct credentials are refused with
        // oldMdmInvalid because the client has another package name.
        TextView other = migrate("filter-user", "filter-pass");
        String invalid = RuntimeEnvironment.getApplication().getString(R.string.oldMdmInvalid);
        assertTrue(MainLooper.runUntil(() -> invalid.contentEquals(other.getText())));
    }
}
