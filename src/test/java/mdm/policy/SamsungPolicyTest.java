/*
 * Runs the same policy update as the LG test on a samsung device with an active Knox licence and
 * three installed user apps. It then checks the Knox side: the global proxy and its exclusion
 * list, the firewall rules, the disabled apps in whitelist mode, the preferred APN's protocols,
 * and the lock-screen overlay's wallpaper file. DeviceWallpaper is registered through @Config so
 * the wallpaper step can run on this host.
 */
package mdm.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;
import com.samsung.android.knox.net.ProxyProperties;
import com.samsung.android.knox.net.firewall.Firewall;
import com.samsung.android.knox.net.firewall.FirewallRule;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

import app.backoffice.Helper;
import backend.BackEndRule;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SamsungPolicyTest.DeviceWallpaper.class)
public class SamsungPolicyTest {
    /**
     * Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks, so the manager
     * can't load on this host: this one stands in, with a plain blue wallpaper on the device.
     */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper {
        /**
         * Only getDrawable is replaced, and it returns a new solid blue drawable on each call.
         */
        @Implementation
        protected Drawable getDrawable() {
            return new ColorDrawable(Color.BLUE);
        }
    }

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void policyFromTheBackEndShowsOnKnoxAsProxyFirewallAndAppStates() {
        // The licence, brand, manufacturer and installed apps are all set before the update. This
        // way the Knox path runs and has user apps to disable or keep.
        KnoxEnterpriseLicenseManager.activateForTest();
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.notes");
        TestApps.install(context, "com.example.game");
        TestApps.install(context, "com.example.chat");

        new Helper().updateAndApplyPolicy("test");

        EnterpriseDeviceManager knox = EnterpriseDeviceManager.getInstance(context);
        ProxyProperties proxy = knox.getGlobalProxy().getGlobalProxy();
        assertEquals("127.0.0.1", proxy.getHostname());
        assertEquals(23435, proxy.getPortNumber());
        assertTrue(proxy.getExclusionList().contains("updates.example"));

        Firewall firewall = knox.getFirewall();
        assertTrue(firewall.isEnabled());
        List<FirewallRule> rules = firewall.getRules();
        assertEquals(2, rules.size());
        assertEquals(FirewallRule.RuleType.ALLOW, rules.get(0).getRuleType());
        // Knox gives the port back as a string, so it is compared with "443".
        assertEquals("443", rules.get(0).getPortNumber());
        assertEquals(FirewallRule.RuleType.DENY, rules.get(1).getRuleType());

        // Whitelist mode: every app the user installed is disabled but the allowed ones and this app.
        Set<String> disabled = knox.getApplicationPolicy().getDisabledApplications();
        assertTrue(disabled.contains("com.example.game"));
        assertTrue(disabled.contains("com.example.chat"));
        assertFalse(disabled.contains("com.example.notes"));
        assertFalse(disabled.contains(context.getPackageName()));
        // Helper reports the applied mode as "whitelist", which matches the disabled set checked
        // above.
        assertEquals("whitelist", new Helper().getAppMode());

        // The policy's IP flags (IPv4 only) set the preferred APN's protocol, and its lock-screen
        // state puts the device's wallpaper on the overlay.
        assertEquals("IP", knox.getApnSettingsPolicy().getPreferredApnSettings().getProtocol());
        assertEquals("IP", knox.getApnSettingsPolicy().getPreferredApnSettings().getRoamingProtocol());
        // Only the file's existence is checked, not its content.
        assertTrue(new File(knox.getLockscreenOverlay().getWallpaper()).isFile());
    }
}
