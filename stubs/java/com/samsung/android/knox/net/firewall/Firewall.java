// Stand-in for the Samsung Knox SDK class Firewall, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net.firewall;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the enabled flag and the rules added. Obtain it through
 * EnterpriseDeviceManager.getFirewall(), which hands out one instance per process.
 */
public class Firewall {

    public enum AddressType { IPV4, IPV6 }

    public enum PortLocation { ALL, LOCAL, REMOTE }

    public enum NetworkInterface { ALL_NETWORKS, MOBILE_DATA_ONLY, WIFI_DATA_ONLY }

    public enum Direction { ALL, INPUT, OUTPUT }

    public enum Protocol { ALL, TCP, UDP }

    private boolean enabled;
    private final List<FirewallRule> rules = new ArrayList<>();

    public Firewall() {
    }

    /** Read-back for a run: whether the firewall is on. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Read-back for a run: the rules kept, in the order they were added. */
    public List<FirewallRule> getRules() {
        return new ArrayList<>(rules);
    }

    public FirewallResponse enableFirewall(boolean enable) {
        KnoxEnterpriseLicenseManager.enforceActive();
        enabled = enable;
        return new FirewallResponse(FirewallResponse.Result.SUCCESS, 0, enable ? "Firewall enabled" : "Firewall disabled");
    }

    /**
     * In this stand-in each bit of the mask picks one rule type, in RuleType order: 1 ALLOW,
     * 2 DENY, 4 REDIRECT, 8 REDIRECT_EXCEPTION. 0xF clears them all.
     */
    public FirewallResponse clearRules(int ruleTypeMask) {
        KnoxEnterpriseLicenseManager.enforceActive();
        Iterator<FirewallRule> it = rules.iterator();
        while (it.hasNext()) {
            FirewallRule rule = it.next();
            if ((ruleTypeMask & (1 << rule.ruleType.ordinal())) != 0) {
                it.remove();
            }
        }
        return new FirewallResponse(FirewallResponse.Result.SUCCESS, 0, "Rules cleared");
    }

    // One response per array slot. A null slot is not kept and gets a FAILED response.
    public FirewallResponse[] addRules(FirewallRule[] newRules) {
        KnoxEnterpriseLicenseManager.enforceActive();
        FirewallResponse[] responses = new FirewallResponse[newRules.length];
        for (int i = 0; i < newRules.length; i++) {
            if (newRules[i] == null) {
                responses[i] = new FirewallResponse(FirewallResponse.Result.FAILED, -1, "Rule is null");
            } else {
                rules.add(newRules[i]);
                responses[i] = new FirewallResponse(FirewallResponse.Result.SUCCESS, 0, "Rule added");
            }
        }
        return responses;
    }
}
