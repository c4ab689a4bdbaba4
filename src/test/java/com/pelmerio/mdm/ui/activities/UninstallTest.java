/*
 * Walks the dashboard's uninstall screen through its cases in a fixed order: no code, a wrong
 * code, the right code while the Knox licence is inactive, and the right code after activation.
 * Each step reads its outcome from the latest toast or from the whole Robolectric log. Earlier
 * toasts and log lines stay visible to later checks, so the order of the steps matters.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import app.data.model.AppDetails;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class UninstallTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void theServerMustApproveOrTheUninstallCodeMatchBeforeTheAppIsRemoved() throws Exception {
        // The brand, the registered credentials and the app details with uKey are all in place
        // before the dashboard opens.
        ShadowBuild.setBrand("samsung");
        new Helper().setCredentialsRegistered(true);
        AppDetails details = SettingsHolder.Companion.defaultAppDetails();
        // uKey holds the code the screen accepts. The later input " 246810 " still passes, so
        // surrounding spaces are dropped before the compare.
        details.uKey = "246810";
        AppDatabase.appDetailsRepository.insertAppDetails(details);
        DashboardManager dashboard = DashboardTest.openDashboard();
        DashboardTest.nav(dashboard).navigate(R.id.dashboardFragmentUninstall);
        ShadowLooper.idleMainLooper();
        EditText code = dashboard.findViewById(R.id.et_uninstall_code);

        // No code: the back-end stand-in gives no approval.
        dashboard.findViewById(R.id.btn_dash_uninstall).performClick();
        String denied = RuntimeEnvironment.getApplication().getString(R.string.uninst_permission_denied);
        // The denial is polled through MainLooper.runUntil instead of being read once right after
        // the click.
        assertTrue(MainLooper.runUntil(() -> denied.equals(ShadowToast.getTextOfLatestToast())));

        code.setText("111");
        // The keyboard's Next action is not Done: it brings no check.
        code.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The latest toast is still the earlier denial, which shows that the Next action raised no
        // new toast.
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        dashboard.findViewById(R.id.btn_dash_uninstall).performClick();
        // With a non-empty code that differs from uKey, the wrong-code message replaces the plain
        // denial.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.uninst_permission_denied_wrong_code),
                ShadowToast.getTextOfLatestToast());

        code.setText(" 246810 ");
        // Knox refuses while its licence is not active: the refusal is logged and the app stays.
        dashboard.findViewById(R.id.btn_dash_uninstall).performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("SecurityException: Knox licence is not active")));
        // The success text must be absent, which shows that the failed Knox call reported no
        // uninstall.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("with result true")));

        KnoxEnterpriseLicenseManager.activateForTest();
        dashboard.findViewById(R.id.btn_dash_uninstall).performClick();
        // The success line names the app's own package, so the removal targets this app.
        String removed = "Uninstalled " + RuntimeEnvironment.getApplication().getPackageName() + " with result true";
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(removed)));
    }
}
