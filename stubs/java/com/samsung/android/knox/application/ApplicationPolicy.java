// Stand-in for the Samsung Knox SDK class ApplicationPolicy, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.application;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

import android.content.ComponentName;

import com.samsung.android.knox.AppIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the lists and states the app sets. Obtain it through
 * EnterpriseDeviceManager.getApplicationPolicy(), which hands out one instance per process.
 */
public class ApplicationPolicy {

    private final Set<String> uninstallationDisabled = new LinkedHashSet<>();
    private final Set<String> installationDisabled = new LinkedHashSet<>();
    private final Set<String> disabledApplications = new LinkedHashSet<>();
    private final List<String> installedPaths = new ArrayList<>();
    private final List<String> updatedPaths = new ArrayList<>();
    private final List<String> uninstalledPackages = new ArrayList<>();
    private final List<AppIdentity> batteryOptimizationWhiteList = new ArrayList<>();
    private final Set<String> forceStopBlackList = new LinkedHashSet<>();
    private final Set<String> clearDataWhiteList = new LinkedHashSet<>();
    private final Set<String> clearDataBlackList = new LinkedHashSet<>();
    private final Set<String> preventStartBlackList = new LinkedHashSet<>();
    private final Map<ComponentName, Boolean> componentStates = new HashMap<>();
    private boolean androidMarketEnabled = true;
    private boolean youTubeEnabled = true;

    public ApplicationPolicy() {
    }

    public boolean setApplicationUninstallationEnabled(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        uninstallationDisabled.remove(packageName);
        return true;
    }

    public boolean setApplicationUninstallationDisabled(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        uninstallationDisabled.add(packageName);
        return true;
    }

    public boolean setApplicationInstallationEnabled(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        installationDisabled.remove(packageName);
        return true;
    }

    public boolean setApplicationInstallationDisabled(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        installationDisabled.add(packageName);
        return true;
    }

    public boolean setEnableApplication(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        disabledApplications.remove(packageName);
        return true;
    }

    /**
     * The package stays runnable here, since only its name goes into a set; Knox's call disables
     * the app on the device.
     */
    public boolean setDisableApplication(String packageName) {
        KnoxEnterpriseLicenseManager.enforceActive();
        disabledApplications.add(packageName);
        return true;
    }

    /**
     * Only the path is recorded and true comes back; no APK is read or installed, whereas Knox
     * installs the package at that path silently.
     */
    public boolean installApplication(String apkPath) {
        KnoxEnterpriseLicenseManager.enforceActive();
        installedPaths.add(apkPath);
        return true;
    }

    public boolean installApplication(String apkPath, boolean installOnSdCard) {
        KnoxEnterpriseLicenseManager.enforceActive();
        installedPaths.add(apkPath);
        return true;
    }

    public boolean updateApplication(String apkPath) {
        KnoxEnterpriseLicenseManager.enforceActive();
        updatedPaths.add(apkPath);
        return true;
    }

    // Installs are kept by APK path, not package name, so an uninstall is recorded by name.
    public boolean uninstallApplication(String packageName, boolean keepData) {
        // Nothing is removed from the device, unlike Knox's uninstall; the name is only appended,
        // so a repeated call lists it twice.
        KnoxEnterpriseLicenseManager.enforceActive();
        uninstalledPackages.add(packageName);
        return true;
    }

    public boolean addPackageToBatteryOptimizationWhiteList(AppIdentity appIdentity) {
        KnoxEnterpriseLicenseManager.enforceActive();
        batteryOptimizationWhiteList.add(appIdentity);
        return true;
    }

    public boolean addPackagesToForceStopBlackList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        forceStopBlackList.addAll(packages);
        return true;
    }

    public boolean addPackagesToClearDataWhiteList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        clearDataWhiteList.addAll(packages);
        return true;
    }

    public boolean removePackagesFromClearDataWhiteList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        clearDataWhiteList.removeAll(packages);
        return true;
    }

    public boolean addPackagesToClearDataBlackList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        clearDataBlackList.addAll(packages);
        return true;
    }

    public boolean removePackagesFromClearDataBlackList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        clearDataBlackList.removeAll(packages);
        return true;
    }

    public boolean clearPreventStartBlackList() {
        KnoxEnterpriseLicenseManager.enforceActive();
        preventStartBlackList.clear();
        return true;
    }

    // Returns the given packages that are on the prevent-start list after the call.
    public List<String> addPackagesToPreventStartBlackList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        List<String> added = new ArrayList<>();
        for (String packageName : packages) {
            preventStartBlackList.add(packageName);
            added.add(packageName);
        }
        return added;
    }

    public boolean removePackagesFromPreventStartBlackList(List<String> packages) {
        KnoxEnterpriseLicenseManager.enforceActive();
        preventStartBlackList.removeAll(packages);
        return true;
    }

    /** Read-back for a run: the packages disabled through setDisableApplication. */
    public Set<String> getDisabledApplications() {
        return new LinkedHashSet<>(disabledApplications);
    }

    public List<String> getPackagesFromPreventStartBlackList() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return new ArrayList<>(preventStartBlackList);
    }

    public boolean setApplicationComponentState(ComponentName component, boolean enabled) {
        KnoxEnterpriseLicenseManager.enforceActive();
        componentStates.put(component, enabled);
        return true;
    }

    // A component the app never set is reported as enabled.
    public boolean getApplicationComponentState(ComponentName component) {
        KnoxEnterpriseLicenseManager.enforceActive();
        Boolean state = componentStates.get(component);
        return state == null || state;
    }

    public boolean enableAndroidMarket() {
        KnoxEnterpriseLicenseManager.enforceActive();
        androidMarketEnabled = true;
        return true;
    }

    /**
     * Only this flag changes; on a Knox device the call disables the Google Play Store app.
     */
    public boolean disableAndroidMarket() {
        KnoxEnterpriseLicenseManager.enforceActive();
        androidMarketEnabled = false;
        return true;
    }

    public boolean enableYouTube() {
        KnoxEnterpriseLicenseManager.enforceActive();
        youTubeEnabled = true;
        return true;
    }

    public boolean disableYouTube() {
        KnoxEnterpriseLicenseManager.enforceActive();
        youTubeEnabled = false;
        return true;
    }
}
