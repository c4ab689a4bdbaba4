// Stand-in for the service of the legacy client, another app that can't be had here. It is not
// that app's code: written from what setup's migration asks of it through legacy.LegacyClientService.
package com.pelmerio.androliv;

import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.knox.EnterpriseDeviceManager;

import java.util.List;

import legacy.LegacyClientService;

/**
 * Hands the device over when asked: lifts its uninstall protection through Knox, gives up its
 * device administration, and tells whether another app now administers the device. A run binds it
 * under the package of the legacy client it stands in for (the package of the bind intent).
 */
public class ActionsController extends Service {
    private String legacyPackage;

    private DevicePolicyManager devicePolicyManager() {
        return (DevicePolicyManager) getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    private final LegacyClientService.Stub binder = new LegacyClientService.Stub() {
        @Override
        public boolean isUninstallProtectionRemoved() {
            return EnterpriseDeviceManager.getInstance(getApplicationContext()).getApplicationPolicy()
                    .setApplicationUninstallationEnabled(legacyPackage);
        }

        @Override
        public boolean isDevAdmPermissionRemoved() {
            DevicePolicyManager manager = devicePolicyManager();
            List<ComponentName> admins = manager.getActiveAdmins();
            if (admins != null) {
                for (ComponentName admin : admins) {
                    if (admin.getPackageName().equals(legacyPackage)) {
                        manager.removeActiveAdmin(admin);
                    }
                }
            }
            List<ComponentName> left = manager.getActiveAdmins();
            return left == null || left.stream().noneMatch(admin -> admin.getPackageName().equals(legacyPackage));
        }

        @Override
        public boolean hasDevAdminPermission() {
            List<ComponentName> admins = devicePolicyManager().getActiveAdmins();
            return admins != null && admins.stream().anyMatch(admin -> !admin.getPackageName().equals(legacyPackage));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        legacyPackage = intent.getComponent().getPackageName();
        return binder;
    }
}
