/*
 * Wraps a single AppConfigFromRemote in a mutable holder. Equality, hash and text form all come
 * from that one data field, and a null data counts as equal to null and hashes to 0.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    /**
     * Public and non-final. Under the implicit default constructor it starts null, so getData may
     * return null.
     */
    public AppConfigFromRemote data;

    public final AppConfigFromRemote getData() {
        return this.data;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppConfig) {
                AppConfig appConfig = (AppConfig) o;
                if (Intrinsics.areEqual(this.data, appConfig.data)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        AppConfigFromRemote data = this.data;
        return data != null ? data.hashCode() : 0;
    }


    @Override
    public String toString() {
        return "AppConfig(data=" + this.data + ")";
    }
}
