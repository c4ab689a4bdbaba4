// Stand-in for the Samsung Knox SDK class ApnSettingsPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.net.apn;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

/**
 * Keeps one preferred APN, empty until the app updates it. It is read back as a copy, so only
 * updateApnSettings changes what is kept.
 */
public class ApnSettingsPolicy {

    private ApnSettings preferred = new ApnSettings();

    public ApnSettingsPolicy() {
    }

    public ApnSettings getPreferredApnSettings() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return new ApnSettings(preferred);
    }

    public boolean updateApnSettings(ApnSettings settings) {
        KnoxEnterpriseLicenseManager.enforceActive();
        if (settings == null) {
            return false;
        }
        preferred = new ApnSettings(settings);
        return true;
    }
}
