package ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.prefs.GlobalSharedPreferences;
import com.pelmerio.mdm.mkadosh.R;

@RunWith(RobolectricTestRunner.class)
public class SetupRedirectTest {

    @Test
    public void theStepAfterEachScreenFollowsTheDeviceAndTheEarlierClient() {
        SetupSharedViewModel model = new SetupSharedViewModel(RuntimeEnvironment.getApplication());

        // A device without a vendor API has no path past device admin for this package.
        assertEquals(R.id.fragmentSetupDevAdmin, model.resolveSetupRedirect(R.id.fragmentSetupDevAdmin));

        ShadowBuild.setBrand("samsung");
        assertEquals(R.id.action_fragmentSetupDevAdmin_to_fragmentSetupDeviceApi,
                model.resolveSetupRedirect(R.id.fragmentSetupDevAdmin));
        assertEquals(R.id.action_fragmentSetupPrivacy_to_fragmentSetupDevAdmin,
                model.resolveSetupRedirect(R.id.fragmentSetupPrivacy));

        // No earlier client installed: straight to the rules, and no migration is recorded.
        assertEquals(R.id.action_global_fragmentSetupSetRules, model.resolveSetupRedirect(R.id.fragmentSetupDeviceApi));
        assertEquals("no", GlobalSharedPreferences.instance.getString("migrationStatus", ""));

        // With the earlier client installed, the step after it is the migration.
        PackageInfo earlierClient = new PackageInfo();
        earlierClient.packageName = "com.pelmerio";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(earlierClient);
        assertEquals(R.id.action_global_setupFragmentMigration, model.resolveSetupRedirect(R.id.fragmentSetupDeviceApi));
    }
}
