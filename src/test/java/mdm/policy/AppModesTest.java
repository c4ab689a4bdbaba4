/*
 * Applies two policy configs in turn and compares the whole set of Knox-disabled packages after
 * each. applyPolicy inserts the parsed PolicyConfig and then calls AppManager.applyCurrentMode.
 * The second assertion relies on the newest stored config being the one applied. The Knox licence
 * and the samsung brand are set first.
 */
package mdm.policy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.backoffice.workers.AppManager;
import app.data.model.ManagedApp;
import app.data.model.PolicyConfig;
import com.pelmerio.mdm.db.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppModesTest {

    private static void applyPolicy(String json) {
        AppDatabase.policyRepository.insertPolicyConfig(new Gson().fromJson(json, PolicyConfig.class));
        new AppManager().applyCurrentMode();
    }

    @Test
    public void uninstallModeBlocksOnlyTheBlockedAppsAndInstallAllowAlsoTheRestrictedOnes() {
        KnoxEnterpriseLicenseManager.activateForTest();
        ShadowBuild.setBrand("samsung");
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.notes");
        TestApps.install(context, "com.example.game");
        TestApps.install(context, "com.example.chat");
        // chat is recorded as a managed app with the flag false. It stays enabled in uninstall
        // mode but is disabled in install_allow mode.
        AppDatabase.managedAppsRepository.saveManagedApp(new ManagedApp("com.example.chat", false));

        applyPolicy("{\"app_mode\":\"uninstall\",\"app_install_block_rules\":[\"com.example.game\"],"
                + "\"app_install_allow_rules\":[\"com.example.notes\"]}");
        // In uninstall mode only the block list counts. game is disabled, while notes (allowed)
        // and chat (in neither list) stay enabled.
        assertEquals(new HashSet<>(Arrays.asList("com.example.game")), disabledApps(context));

        applyPolicy("{\"app_mode\":\"install_allow\",\"app_install_allow_rules\":[\"com.example.notes\"],"
                + "\"_blist\":[\"com.example.restricted\"]}");
        // In install_allow mode, installed packages outside the allow list are disabled (game and
        // chat), plus the _blist entry com.example.restricted, which was never installed. The sets
        // are compared whole, so notes must be absent.
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.chat", "com.example.restricted")),
                disabledApps(context));
    }

    private static HashSet<String> disabledApps(Context context) {
        // Copying into a HashSet makes the comparison ignore the order of what Knox returns.
        return new HashSet<>(EnterpriseDeviceManager.getInstance(context).getApplicationPolicy().getDisabledApplications());
    }
}
