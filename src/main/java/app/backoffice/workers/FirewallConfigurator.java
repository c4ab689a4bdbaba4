/*
 * Applies the device policy firewall rules when the device's brand or manufacturer names Samsung,
 * and otherwise does nothing. configure reads Build.BRAND and Build.MANUFACTURER and tests them
 * against lowercase vendor names. Only the Samsung path reaches DevicePolicyController. Failures
 * there are logged, not propagated, so callers never see an exception from configure.
 */
package app.backoffice.workers;

import android.os.Build;

import app.backoffice.AppLogger;
import mdm.policy.DevicePolicyController;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirewallConfigurator {
    /**
     * Configure firewall
     */

    /*
    * Firewall rules are applied only on Samsung devices; LG devices return early
    */
    public final void configure() {
        // Each test below is a case-sensitive substring match against a lowercased literal, so a
        // BRAND of "samsung" matches but "Samsung" does not. The manufacturer is checked only
        // after the brand fails.
        String str = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(str, "Build.BRAND");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String lowerCase = "samsung".toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        if (!StringsKt.contains(str, lowerCase, false)) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str2, "Build.MANUFACTURER");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault()");
            String lowerCase2 = "samsung".toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
            if (!StringsKt.contains(str2, lowerCase2, false)) {
                // From here on every path ends in a return before the firewall step. A brand or
                // manufacturer containing "lg" reaches the outer return, and anything else reaches
                // the inner return after the "lge" checks.
                Intrinsics.checkNotNullExpressionValue(str, "Build.BRAND");
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "Locale.getDefault()");
                String lowerCase3 = "lg".toLowerCase(locale3);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "(this as java.lang.String).toLowerCase(locale)");
                if (!StringsKt.contains(str, lowerCase3, false)) {
                    Intrinsics.checkNotNullExpressionValue(str2, "Build.MANUFACTURER");
                    Locale locale4 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale4, "Locale.getDefault()");
                    String lowerCase4 = "lg".toLowerCase(locale4);
                    Intrinsics.checkNotNullExpressionValue(lowerCase4, "(this as java.lang.String).toLowerCase(locale)");
                    if (!StringsKt.contains(str2, lowerCase4, false)) {
                        Intrinsics.checkNotNullExpressionValue(str, "Build.BRAND");
                        Locale locale5 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale5, "Locale.getDefault()");
                        String lowerCase5 = "lge".toLowerCase(locale5);
                        Intrinsics.checkNotNullExpressionValue(lowerCase5, "(this as java.lang.String).toLowerCase(locale)");
                        if (!StringsKt.contains(str, lowerCase5, false)) {
                            Intrinsics.checkNotNullExpressionValue(str2, "Build.MANUFACTURER");
                            Locale locale6 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale6, "Locale.getDefault()");
                            String lowerCase6 = "lge".toLowerCase(locale6);
                            Intrinsics.checkNotNullExpressionValue(lowerCase6, "(this as java.lang.String).toLowerCase(locale)");
                            StringsKt.contains(str2, lowerCase6, false);
                        }
                        return;
                    }
                }
                return;
            }
        }
        // Reached only when BRAND or MANUFACTURER contains "samsung". A fresh
        // DevicePolicyController is created on each call.
        try {
            new DevicePolicyController().applyFirewallRules();
        } catch (Exception e) {
            AppLogger logger = AppLogger.INSTANCE;
            logger.error(logger.callerTag(), "Exception while setting firewall rules");
            e.printStackTrace();
        }
    }
}
