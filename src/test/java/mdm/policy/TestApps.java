/*
 * Registers a package with the shadowed PackageManager so that tests see it as installed. It has a
 * fixed version name and an enabled ApplicationInfo under the same package name.
 */
package mdm.policy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** Installs a user app on the Robolectric device. */
final class TestApps {
    private TestApps() {
    }

    static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The app starts enabled, so any disabled state seen later comes from the policy under
        // test.
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
