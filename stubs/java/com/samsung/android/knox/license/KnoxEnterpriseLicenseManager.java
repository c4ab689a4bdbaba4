// Stand-in for the Samsung Knox SDK class KnoxEnterpriseLicenseManager, written from this app's
// call sites. It is not Samsung's code.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

/**
 * Knox licence activation is decided by Samsung's licence server, which can't be had here, so
 * this stand-in always refuses: every activation is answered with the KNOX_LICENSE_STATUS
 * broadcast carrying error 201 (invalid licence), as the real one reports a refusal.
 */
public class KnoxEnterpriseLicenseManager {
    public static final String ACTION_LICENSE_STATUS = "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_ERROR_CODE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE";
    public static final String EXTRA_LICENSE_RESULT_TYPE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE";
    public static final int ERROR_INVALID_LICENSE = 201;
    public static final int LICENSE_RESULT_TYPE_ACTIVATION = 800;
    public static final int LICENSE_RESULT_TYPE_DEACTIVATION = 802;

    private static boolean licenseActive;

    private final Context context;

    private KnoxEnterpriseLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KnoxEnterpriseLicenseManager getInstance(Context context) {
        return new KnoxEnterpriseLicenseManager(context);
    }

    /** Only a test's own setup makes the licence active; activateLicense never does. */
    public static void activateForTest() {
        licenseActive = true;
    }

    /** Like Knox, every policy call is refused before the licence is active. */
    public static void enforceActive() {
        if (!licenseActive) {
            throw new SecurityException("Knox licence is not active");
        }
    }

    public void activateLicense(String licenseKey) {
        context.sendBroadcast(new Intent(ACTION_LICENSE_STATUS)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE)
                .putExtra(EXTRA_LICENSE_RESULT_TYPE, LICENSE_RESULT_TYPE_ACTIVATION));
    }

    /** Giving the licence back needs no server's consent: it is no longer active. */
    public void deActivateLicense(String licenseKey) {
        licenseActive = false;
        context.sendBroadcast(new Intent(ACTION_LICENSE_STATUS)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_LICENSE_ERROR_CODE, 0)
                .putExtra(EXTRA_LICENSE_RESULT_TYPE, LICENSE_RESULT_TYPE_DEACTIVATION));
    }
}
