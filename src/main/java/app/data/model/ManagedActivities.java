/*
 * Immutable pair of an activity string and a package name, with value equality over both. The
 * constructor rejects null for either argument, and because both fields are final, every instance
 * holds two non-null strings.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class ManagedActivities {
    public final String packageActivity;
    public final String packageName;

    public ManagedActivities(String packageActivity, String packageName) {
        Intrinsics.checkNotNullParameter(packageActivity, "packageActivity");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageActivity = packageActivity;
        this.packageName = packageName;
    }

    public final String getPackageActivity() {
        return this.packageActivity;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public java.lang.String toString() {
        return "ManagedActivities(packageActivity=" + this.packageActivity + ", packageName=" + this.packageName + ")";
    }

    /**
     * Because the constructor forbids nulls, the result comes to packageActivity.hashCode() * 31 +
     * packageName.hashCode().
     */
    @Override
    public int hashCode() {
        String packageActivity = this.packageActivity;
        int result = (packageActivity != null ? packageActivity.hashCode() : 0) * 31;
        String packageName = this.packageName;
        return result + (packageName != null ? packageName.hashCode() : 0);
    }

    /**
     * Argument order matters: swapping the activity and the package name gives a different,
     * unequal instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ManagedActivities) {
                ManagedActivities that = (ManagedActivities) other;
                if (Intrinsics.areEqual(this.packageActivity, that.packageActivity) && Intrinsics.areEqual(this.packageName, that.packageName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
