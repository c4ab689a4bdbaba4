/*
 * Immutable record of a package name and a nullable Boolean state, with value equality over both;
 * the constructor rejects a null package name but accepts a null state.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class ManagedApp {
    public final String packageName;
    public final Boolean packageState;

    public ManagedApp(String packageName, Boolean packageState) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        this.packageState = packageState;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Null, true and false are three distinct values here, and equals treats null as different
     * from false.
     */
    public final Boolean getPackageState() {
        return this.packageState;
    }

    public java.lang.String toString() {
        return "ManagedApp(packageName=" + this.packageName + ", packageState=" + this.packageState + ")";
    }

    /**
     * After the name hash times 31, the state adds 1231 for true, 1237 for false and 0 for null.
     */
    @Override
    public int hashCode() {
        String packageName = this.packageName;
        int result = (packageName != null ? packageName.hashCode() : 0) * 31;
        Boolean packageState = this.packageState;
        return result + (packageState != null ? packageState.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ManagedApp) {
                ManagedApp that = (ManagedApp) other;
                if (Intrinsics.areEqual(this.packageName, that.packageName) && Intrinsics.areEqual(this.packageState, that.packageState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
