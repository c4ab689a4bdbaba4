/*
 * Holds an immutable record of one app's package name, package state, app name, version and type,
 * all boxed or String and possibly null. equals, hashCode and toString walk the five fields in the
 * same order. Its output starts with "App(" instead of the class name.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    /**
     * Final and public: they can be read directly but never reassigned after construction.
     */
    public final String packageName, appName, appVersion;
    public final Boolean packageState;
    public final Integer appType;

    /**
     * Parameter order differs from the field declaration order, with packageState second and
     * appName third, so callers must follow this signature.
     */
    public AppInfo(String packageName, Boolean packageState, String appName, String appVersion,
                   Integer appType) {
        this.packageName = packageName;
        this.packageState = packageState;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appType = appType;
    }

    public final String getAppName() {
        return appName;
    }


    public final Integer getAppType() {
        return appType;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final Boolean getPackageState() {
        return packageState;
    }

    /**
     * Uses Intrinsics.areEqual for each field, so two nulls match. Any non-AppInfo or null
     * argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppInfo) {
                AppInfo app = (AppInfo) o;
                if (Intrinsics.areEqual(packageName,
                        app.packageName) && Intrinsics.areEqual(packageState, app.packageState) && Intrinsics.areEqual(appName,
                        app.appName) && Intrinsics.areEqual(appVersion, app.appVersion) && Intrinsics.areEqual(
                        appType, app.appType)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Combines the field hashes with a multiply by 31, using 0 for null. For example, with
     * packageState TRUE (hash 1231) and everything else null: 1231*31 = 38161, then 1182991, then
     * 36672721, plus 0.
     */
    @Override
    public int hashCode() {
        int result = (packageName != null ? packageName.hashCode() : 0) * 31;
        result = (result + (packageState != null ? packageState.hashCode() : 0)) * 31;
        result = (result + (appName != null ? appName.hashCode() : 0)) * 31;
        result = (result + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
        result = result + (appType != null ? appType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "App(packageName=" + this.packageName + ", packageState=" + this.packageState + ", appName=" + this.appName
                + ", appVersion=" + this.appVersion + ", appType=" + this.appType + ")";
    }
}
