/*
 * Opens the application settings screen from the dashboard and checks that the defaults show as
 * the system language and all apps. It then clicks one control in each group and reads the stored
 * values back through a new Helper, so each click must write to storage at once.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.Helper;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class ApplicationSettingsTest {

    @Test
    public void theSettingsShowTheStoredChoicesAndStoreTheUsersOwn() {
        DashboardManager dashboard = DashboardTest.openDashboard();
        DashboardTest.nav(dashboard).navigate(R.id.applicationSettings);
        // Navigation commits the fragment on the main looper; idling it makes the settings views
        // findable.
        ShadowLooper.idleMainLooper();
        assertTrue(((CompoundButton) dashboard.findViewById(R.id.lang_system)).isChecked());
        assertTrue(((CompoundButton) dashboard.findViewById(R.id.cb_visible_all_apps)).isChecked());

        dashboard.findViewById(R.id.lang_iw).performClick();
        dashboard.findViewById(R.id.cb_visible_user_apps).performClick();
        dashboard.findViewById(R.id.cb_orderby_package_name).performClick();
        dashboard.findViewById(R.id.cb_display_descending).performClick();
        dashboard.findViewById(R.id.cb_show_hidden_services).performClick();
        Helper helper = new Helper();
        // Worked values of the stored codes: lang_iw is stored as 2, user apps as 2, package-name
        // order as 1 and descending display as 1.
        assertEquals(2, helper.getLanguageSelected());
        assertEquals(2, helper.getAppManagerVisibleApps());
        assertEquals(1, helper.getAppManagerOrderBy());
        assertEquals(1, helper.getAppManagerOrderByDisplay());
        assertTrue(helper.getShowHiddenServices());
    }
}
