// Stand-in for the Samsung Knox SDK class EnterpriseLicenseManager (the older licence, for
// backward compatibility), written from this app's call sites. It is not Samsung's code.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

/**
 * Like KnoxEnterpriseLicenseManager, this stands in for a licence server and always refuses:
 * every activation is answered with the LICENSE_STATUS broadcast carrying error 201.
 */
public class EnterpriseLicenseManager {
    public static final String ACTION_LICENSE_STATUS = "com.samsung.android.knox.intent.action.LICENSE_STATUS";
    public static final String EXTRA_LICENSE_ERROR_CODE = "com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE";
    public static final String EXTRA_LICENSE_RESULT_TYPE = "com.samsung.android.knox.intent.extra.LICENSE_RESULT_TYPE";

    private final Context context;

    private EnterpriseLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EnterpriseLicenseManager getInstance(Context context) {
        return new EnterpriseLicenseManager(context);
    }

    public void activateLicense(String licenseKey) {
        context.sendBroadcast(new Intent(ACTION_LICENSE_STATUS)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_LICENSE_ERROR_CODE, KnoxEnterpriseLicenseManager.ERROR_INVALID_LICENSE)
                .putExtra(EXTRA_LICENSE_RESULT_TYPE, KnoxEnterpriseLicenseManager.LICENSE_RESULT_TYPE_ACTIVATION));
    }
}
