// Stand-in for the Samsung Knox SDK class GlobalProxy, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.util.ArrayList;

/**
 * Keeps the last proxy set. The proxy is stored as a copy and read back as a copy, so changing
 * the object passed in or returned does not change what is kept. Setting null clears it.
 */
public class GlobalProxy {

    private ProxyProperties applied;

    public GlobalProxy() {
    }

    // Returns 1 once the proxy (or null, clearing it) is kept.
    public int setGlobalProxy(ProxyProperties proxy) {
        KnoxEnterpriseLicenseManager.enforceActive();
        applied = copy(proxy);
        return 1;
    }

    public ProxyProperties getGlobalProxy() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return copy(applied);
    }

    private static ProxyProperties copy(ProxyProperties source) {
        if (source == null) {
            return null;
        }
        ProxyProperties copy = new ProxyProperties();
        copy.hostname = source.hostname;
        copy.portNumber = source.portNumber;
        copy.exclusionList = source.exclusionList == null ? null : new ArrayList<>(source.exclusionList);
        return copy;
    }
}
