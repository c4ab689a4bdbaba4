/*
 * Broadcast receiver that silently installs or updates an APK file through the Knox application
 * policy on Samsung devices, then reports the outcome. It acts only on the ACTION_APK_INSTALL
 * action and needs a file path extra; the package name and the is-update flag are optional. Once a
 * path is present, it always sends a status broadcast to an explicit receiver class in the store
 * package, carrying the package name, the path and a success flag. The broadcast carries a
 * receiver permission.
 */
package com.pelmerio.mdm.backoffice.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.pelmerio.mdm.PelmerioApp;
import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.application.ApplicationPolicy;

import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReceiverApksInstaller extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName;
        String fullPath;
        boolean isUpdate;
        // A null intent or any other action is ignored without logging.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.pelmerio.mdm.ACTION_APK_INSTALL")) {
            packageName = intent.getStringExtra("com.pelmerio.mdm.EXTRA_APK_PACKAGE_NAME");
            fullPath = intent.getStringExtra("com.pelmerio.mdm.EXTRA_APK_FULL_PATH");
            boolean installed = false;
            // A missing extra defaults to false, which selects a fresh install instead of an
            // update.
            isUpdate = intent.getBooleanExtra("com.pelmerio.mdm.EXTRA_IS_UPDATE", false);
            if (fullPath != null) {
                Log.i("APKInstall", "[*] Received APK to install");
                String brand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // The match is case-sensitive because contains is called with ignoreCase false. A
                // brand of "samsung" matches here, while "Samsung" falls through to the
                // manufacturer check below.
                String samsung = "samsung".toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(samsung, "(this as java.lang.String).toLowerCase(locale)");
                boolean isSamsung = StringsKt.contains(brand, samsung, false);
                if (!isSamsung) {
                    String manufacturer = Build.MANUFACTURER;
                    Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.MANUFACTURER");
                    Locale manufacturerLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(manufacturerLocale, "Locale.getDefault()");
                    String manufacturerSamsung = "samsung".toLowerCase(manufacturerLocale);
                    Intrinsics.checkNotNullExpressionValue(manufacturerSamsung, "(this as java.lang.String).toLowerCase(locale)");
                    isSamsung = StringsKt.contains(manufacturer, manufacturerSamsung, false);
                }
                // On any other brand no install is tried, installed stays false, and the status
                // broadcast below still reports failure.
                if (isSamsung) {
                    Log.i("APKInstall", "[i] Found file : " + fullPath);
                    Log.i("APKInstall", "[i] Found package : " + packageName);

                    try {
                        // A missing or unreadable file is logged and reported as failure; the
                        // broadcast is still sent.
                        if ((new File(fullPath)).exists()) {
                            Log.i("APKInstall", "[*] Attempt to install for Samsung");

                            ApplicationPolicy applicationPolicy;
                            EnterpriseDeviceManager deviceManager = EnterpriseDeviceManager.getInstance(PelmerioApp.Companion.getContext());
                            // The is-update flag picks updateApplication over installApplication;
                            // a null device manager or policy leaves installed false.
                            if (!isUpdate) {
                                if (deviceManager != null) {
                                    applicationPolicy = deviceManager.getApplicationPolicy();
                                    if (applicationPolicy != null) {
                                        installed = applicationPolicy.installApplication(fullPath, false);
                                    }
                                }
                            } else if (deviceManager != null) {
                                applicationPolicy = deviceManager.getApplicationPolicy();
                                if (applicationPolicy != null) {
                                    installed = applicationPolicy.updateApplication(fullPath);
                                }
                            }

                            Log.i("APKInstall", "[*] Command finished : " + installed);
                        } else {
                            Log.e("APKInstall", "[!] File doesn't exist or can't be accessed");
                        }

                    } catch (Exception e) {
                        // Any exception from the Knox calls is logged and swallowed, so the status
                        // below is still sent with installed left false.
                        Log.e("APKInstall", "[!] Error installing APK for Samsung");
                        e.printStackTrace();
                    }
                }

                Log.i("APKInstall", "[i] Send BR for package : " + packageName + " (state: " + installed + ")");
                // With a null context nothing is sent back.
                if (context != null) {
                    Intent statusIntent = new Intent("com.pelmerio.mdm.ACTION_APK_INSTALL_STATUS");
                    // Addressed to an explicit class in another package and sent with a receiver
                    // permission, so only a receiver holding that permission gets the result.
                    statusIntent.setClassName("com.pelmerio.mdm.store", "com.pelmerio.mdm.store.utils.APKInstallStatusReceiver");
                    statusIntent.putExtra("com.pelmerio.mdm.EXTRA_APK_PACKAGE_NAME", packageName);
                    statusIntent.putExtra("com.pelmerio.mdm.EXTRA_STATUS", installed);
                    statusIntent.putExtra("com.pelmerio.mdm.EXTRA_APK_FULL_PATH", fullPath);
                    Unit unit = Unit.INSTANCE;
                    context.sendBroadcast(statusIntent, "com.pelmerio.mdm.INSTALL_APK_PERMISSION");

                }
            } else {
                Log.e("APKInstall", "[!] No files received !");
            }
        }
    }
}
