/*
 * Drives the apps manager screen with two installed packages and checks the list's order, its
 * search filter, how rows stay checked when views are reused, and the mail it sends. install
 * registers a package and its icon with the shadow package manager. shown lays the RecyclerView
 * out and reads the package names of its rows, and row finds one package's row. The sort choice is
 * stored through Helper before the dashboard opens.
 */
package com.pelmerio.mdm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.Helper;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class AppsManagerTest {

    private static void install(String packageName, String label) {
        // Labels are swapped against package names, zebra as Atlas and alpha as Zoom, so a label
        // search and a package-name search can be told apart.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable());
    }

    /** The packages the list shows, top to bottom, among those starting with com.example. */
    private static List<String> shown(RecyclerView list) {
        // Measuring and laying out by hand makes the RecyclerView create child views; a 4000-pixel
        // height leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_apps_package_name)).getText().toString();
            // Other installed packages, such as the app itself, are skipped.
            if (name.startsWith("com.example")) {
                packages.add(name);
            }
        }
        return packages;
    }

    private static View row(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Compares the shown CharSequence directly; returns null when no row shows the
            // package.
            if (packageName.contentEquals(((TextView) row.findViewById(R.id.tv_apps_package_name)).getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void theInstalledAppsAreListedInTheChosenOrderFilteredAndMailedToSupport() throws Exception {
        // Robolectric knows no app's icon until a test gives it one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                RuntimeEnvironment.getApplication().getPackageName(), new ColorDrawable());
        install("com.example.zebra", "Atlas");
        install("com.example.alpha", "Zoom");
        // Both choices are stored before the dashboard opens, so the list is sorted that way when
        // first built.
        new Helper().setAppOrderBy(1);
        new Helper().setAppOrderByDisplay(1);
        DashboardManager dashboard = Robolectric.buildActivity(DashboardManager.class).setup().get();
        dashboard.findViewById(R.id.dashCardAppsManager).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = dashboard.findViewById(R.id.rv_apps_info);

        // Package names, descending.
        assertTrue(MainLooper.runUntil(() -> shown(list).size() == 2));
        // Sorted by package name descending, zebra comes first. By label the order would flip,
        // since zebra's label is Atlas and alpha's is Zoom.
        assertEquals(List.of("com.example.zebra", "com.example.alpha"), shown(list));

        ((EditText) dashboard.findViewById(R.id.search_edit_text)).setText("Zoom");
        // Searching Zoom leaves only alpha, whose label matches while its package name does not.
        assertTrue(MainLooper.runUntil(() -> shown(list).equals(List.of("com.example.alpha"))));

        // Clicking the only shown row checks alpha.
        list.getChildAt(0).performClick();
        // The checked row's view, reused for an app that isn't selected, shows it unchecked.
        ((EditText) dashboard.findViewById(R.id.search_edit_text)).setText("");
        assertTrue(MainLooper.runUntil(() -> shown(list).size() == 2));
        View checked = row(list, "com.example.alpha");
        View other = row(list, "com.example.zebra");
        assertTrue(((CheckedTextView) checked.findViewById(R.id.tv_apps_app_name)).isChecked());
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(checked), list.getChildAdapterPosition(other));
        assertFalse(((CheckedTextView) checked.findViewById(R.id.tv_apps_app_name)).isChecked());
        // The action button mails the selected packages, each followed by a newline in the body.
        dashboard.findViewById(R.id.floating_action_button).performClick();
        // getNextStartedActivity returns the intent the button started and removes it from the
        // queue.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("support@mdm.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.alpha\n"));
    }
}
