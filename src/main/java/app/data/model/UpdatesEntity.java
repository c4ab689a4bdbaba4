/*
 * Record of three nullable strings and an id, with value equality over the three strings only; id
 * starts at 0, is set through setId and is ignored by equals, hashCode and toString.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatesEntity {
    public String provider;
    public String build;
    public String main;
    public int id;

    public UpdatesEntity(String provider, String build, String main) {
        this.provider = provider;
        this.build = build;
        this.main = main;
    }

    public final String getBuild() {
        return this.build;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMain() {
        return this.main;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * All three strings must match by null-safe areEqual, so two instances that differ only in id
     * are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdatesEntity) {
                UpdatesEntity that = (UpdatesEntity) other;
                if (Intrinsics.areEqual(this.provider, that.provider) && Intrinsics.areEqual(this.build, that.build) && Intrinsics.areEqual(this.main, that.main)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The result is the provider hash times 961, plus the build hash times 31, plus the main hash,
     * with nulls as 0; for example, all null except main = "a" gives 97, the hash of that
     * one-character string.
     */
    @Override
    public int hashCode() {
        String value = this.provider;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.build;
        int combined = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.main;
        return combined + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "UpdatesEntity(provider=" + this.provider + ", build=" + this.build + ", main=" + this.main + ")";
    }
}
