/*
 * Stores a policy with firewall entries, has DevicePolicyController.applyFirewallRules push them
 * to Knox, and reads the resulting rules back. A second policy with _firerules false must leave
 * the firewall off and empty. storePolicy only inserts, so each applyFirewallRules call works from
 * the policy stored last.
 */
package mdm.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;
import com.samsung.android.knox.net.firewall.Firewall;
import com.samsung.android.knox.net.firewall.FirewallRule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.model.PolicyConfig;
import com.pelmerio.mdm.db.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class FirewallRulesTest {

    private static void storePolicy(String json) {
        AppDatabase.policyRepository.insertPolicyConfig(new Gson().fromJson(json, PolicyConfig.class));
    }

    @Test
    public void entriesBecomeRulesInOrderSkippingMalformedOnesAndNothingWhenRulesAreOff() {
        KnoxEnterpriseLicenseManager.activateForTest();
        // Five entries go in: two allow, one deny, one redirect and one redirect exception. The
        // second allow entry has only two fields, so four rules come out.
        storePolicy("{\"_firerules\":true,"
                + "\"_fireallow\":[\"0|10.0.0.0/8|443|1|*|*|1|0\",\"0|10.0.0.1\"],"
                + "\"_firedeny\":[\"1|2001:db8::/32|*|1|com.example.game|*|1|*\"],"
                + "\"_fireredirect\":[\"10.1.1.1|80|127.0.0.1|8080|*|*|0\"],"
                + "\"_fireredirectexception\":[\"10.2.2.2|443|*|*|0\"]}");

        new DevicePolicyController().applyFirewallRules();

        Firewall firewall = EnterpriseDeviceManager.getInstance(RuntimeEnvironment.getApplication()).getFirewall();
        assertTrue(firewall.isEnabled());
        List<FirewallRule> rules = firewall.getRules();
        // The index-based checks below rely on the rules coming out in the order allow, deny,
        // redirect, redirect exception.
        assertEquals(4, rules.size());
        assertEquals(FirewallRule.RuleType.ALLOW, rules.get(0).getRuleType());
        assertEquals(Firewall.Protocol.TCP, rules.get(0).getProtocol());
        assertEquals(FirewallRule.RuleType.DENY, rules.get(1).getRuleType());
        // The deny entry's IPv6 prefix gives the rule an IPv6 address type.
        assertEquals(Firewall.AddressType.IPV6, rules.get(1).getAddressType());
        assertEquals(FirewallRule.RuleType.REDIRECT, rules.get(2).getRuleType());
        assertEquals("127.0.0.1", rules.get(2).getTargetIpAddress());
        assertEquals(FirewallRule.RuleType.REDIRECT_EXCEPTION, rules.get(3).getRuleType());

        // An allow entry stays in this policy, yet the four rules from the first call are gone.
        // Turning rules off therefore clears existing rules, not only new ones.
        storePolicy("{\"_firerules\":false,\"_fireallow\":[\"0|10.0.0.0/8|443|1|*|*|1|0\"]}");
        new DevicePolicyController().applyFirewallRules();
        assertFalse(firewall.isEnabled());
        assertTrue(firewall.getRules().isEmpty());
    }
}
