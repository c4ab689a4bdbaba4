// Stand-in for the Samsung Knox SDK class CertificateProvisioning, written from this app's
// call sites. It is not Samsung's code.
package com.samsung.android.knox.keystore;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps installed certificates by alias. The kept store is always usable, so the storage status
 * is 1.
 */
public class CertificateProvisioning {

    private final Map<String, byte[]> installedCertificates = new LinkedHashMap<>();
    private final Map<String, String> certificateNames = new LinkedHashMap<>();
    private int credentialStorageStatus = 1;

    public CertificateProvisioning() {
    }

    public boolean installCertificateToKeystore(String alias, byte[] certificate, String name, String password, int keystore) {
        KnoxEnterpriseLicenseManager.enforceActive();
        if (alias == null || certificate == null) {
            return false;
        }
        installedCertificates.put(alias, certificate.clone());
        certificateNames.put(alias, name);
        return true;
    }

    public int getCredentialStorageStatus() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return credentialStorageStatus;
    }
}
