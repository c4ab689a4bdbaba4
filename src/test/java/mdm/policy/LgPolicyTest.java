package mdm.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ProxyInfo;

import com.lge.mdm.LGMDMManager;
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.backoffice.Helper;
import backend.BackEndRule;

@RunWith(RobolectricTestRunner.class)
public class LgPolicyTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Test
    public void policyFromTheBackEndShowsOnLgMdmAsProxyAndRestrictions() {
        // Both the brand and the manufacturer are set, so the device reads as LG whichever of the
        // two the code checks.
        ShadowBuild.setBrand("lge");
        ShadowBuild.setManufacturer("LGE");

        new Helper().updateAndApplyPolicy("test");

        LGMDMManager lg = LGMDMManager.getInstance();
        ProxyInfo proxy = lg.getEnforcedGlobalProxy();
        assertEquals("127.0.0.1", proxy.getHost());
        assertEquals(23435, proxy.getPort());
        // All three restriction queries pass the same device admin component from
        // DevAdminReceiver.
        assertFalse(lg.getAllowUSBDebugging(DevAdminReceiver.Companion.getComponentName()));
        assertFalse(lg.getAllowUnknownSourceInstallation(DevAdminReceiver.Companion.getComponentName()));
        assertTrue(lg.getAllowHotspot(DevAdminReceiver.Companion.getComponentName()));
    }
}
