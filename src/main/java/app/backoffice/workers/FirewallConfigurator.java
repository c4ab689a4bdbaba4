package app.backoffice.workers;

import android.os.Build;

import app.backoffice.AppLogger;
import mdm.policy.DevicePolicyController;

import java.util.Locale;

import k.f0.StringsKt;
import k.z.d.Intrinsics;

public final class FirewallConfigurator {
    /**
     * Configure firewall
     */

    /*
    * Firewall rules are applied only on Samsung devices; LG devices return early
    */
    public final void configure() {
        // Only the literals are lowercased; Build.BRAND and Build.MANUFACTURER are passed on
        // exactly as the device reports them.
        String str = Build.BRAND;
        Intrinsics.d(str, "Build.BRAND");
        Locale locale = Locale.getDefault();
        Intrinsics.d(locale, "Locale.getDefault()");
        // Lowercasing under the default locale leaves these ASCII literals unchanged, since they
        // hold no letter a locale remaps.
        String lowerCase = "samsung".toLowerCase(locale);
        Intrinsics.d(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        // The try block is reached only when one of the two "samsung" tests passes. After both
        // fail, every path returns, whatever the "lg" and "lge" tests give.
        if (!StringsKt.I(str, lowerCase, false, 2, null)) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.d(str2, "Build.MANUFACTURER");
            Locale locale2 = Locale.getDefault();
            Intrinsics.d(locale2, "Locale.getDefault()");
            String lowerCase2 = "samsung".toLowerCase(locale2);
            Intrinsics.d(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
            if (!StringsKt.I(str2, lowerCase2, false, 2, null)) {
                Intrinsics.d(str, "Build.BRAND");
                Locale locale3 = Locale.getDefault();
                Intrinsics.d(locale3, "Locale.getDefault()");
                String lowerCase3 = "lg".toLowerCase(locale3);
                Intrinsics.d(lowerCase3, "(this as java.lang.String).toLowerCase(locale)");
                if (!StringsKt.I(str, lowerCase3, false, 2, null)) {
                    Intrinsics.d(str2, "Build.MANUFACTURER");
                    Locale locale4 = Locale.getDefault();
                    Intrinsics.d(locale4, "Locale.getDefault()");
                    String lowerCase4 = "lg".toLowerCase(locale4);
                    Intrinsics.d(lowerCase4, "(this as java.lang.String).toLowerCase(locale)");
                    if (!StringsKt.I(str2, lowerCase4, false, 2, null)) {
                        Intrinsics.d(str, "Build.BRAND");
                        Locale locale5 = Locale.getDefault();
                        Intrinsics.d(locale5, "Locale.getDefault()");
                        String lowerCase5 = "lge".toLowerCase(locale5);
                        Intrinsics.d(lowerCase5, "(this as java.lang.String).toLowerCase(locale)");
                        if (!StringsKt.I(str, lowerCase5, false, 2, null)) {
                            Intrinsics.d(str2, "Build.MANUFACTURER");
                            Locale locale6 = Locale.getDefault();
                            Intrinsics.d(locale6, "Locale.getDefault()");
                            String lowerCase6 = "lge".toLowerCase(locale6);
                            Intrinsics.d(lowerCase6, "(this as java.lang.String).toLowerCase(locale)");
                            StringsKt.I(str2, lowerCase6, false, 2, null);
                        }
                        return;
                    }
                }
                return;
            }
        }
        // Errors from applyFirewallRules are logged with their stack trace and not rethrown to the
        // caller.
        try {
            new DevicePolicyController().applyFirewallRules();
        } catch (Exception e) {
            AppLogger logger = AppLogger.INSTANCE;
            logger.error(logger.callerTag(), "Exception while setting firewall rules");
            e.printStackTrace();
        }
    }
}
