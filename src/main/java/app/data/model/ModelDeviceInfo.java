/*
 * Immutable snapshot of build and device properties plus a package name, a platform API level and
 * a timestamp string, with value equality over all nine fields. The constructor rejects null for
 * each of the eight string arguments, and because every field is final, instances hold no null
 * strings. The timestamp takes part in equals and hashCode, so two snapshots of identical devices
 * taken at different times are unequal.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class ModelDeviceInfo {
    public final String packageName;
    public final String brand;
    public final String device;
    public final String manufacturer;
    public final String model;
    public final String product;
    /**
     * A primitive int, so it needs no null check and is compared with == rather than areEqual.
     */
    public final int sdk_int;
    public final String fingerprint;
    public final String currentDateAndTime;

    public ModelDeviceInfo(
            String packageName,
            String brand,
            String device,
            String manufacturer,
            String model,
            String product,
            int sdk_int,
            String fingerprint,
            String currentDateAndTime
    ) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(currentDateAndTime, "currentDateAndTime");
        this.packageName = packageName;
        this.brand = brand;
        this.device = device;
        this.manufacturer = manufacturer;
        this.model = model;
        this.product = product;
        this.sdk_int = sdk_int;
        this.fingerprint = fingerprint;
        this.currentDateAndTime = currentDateAndTime;
    }

    public java.lang.String toString() {
        return "ModelDeviceInfo(packageName=" + this.packageName + ", brand=" + this.brand + ", device=" + this.device + ", manufacturer=" + this.manufacturer + ", model=" + this.model + ", product=" + this.product + ", sdk_int=" + this.sdk_int + ", fingerprint=" + this.fingerprint + ", currentDateAndTime=" + this.currentDateAndTime + ")";
    }

    /**
     * Folds the nine fields in declaration order with the 31 multiplier, letting int overflow
     * wrap.
     */
    @Override
    public int hashCode() {
        String value = this.packageName;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.brand;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.device;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.manufacturer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.model;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.product;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // sdk_int is added as its raw value, which is what Integer.hashCode would give, and the
        // next line folds both it and fingerprint into one expression. Example: if the running
        // result is r, sdk_int is 30 and fingerprint hashes to f, that line yields ((r + 30) * 31
        // + f) * 31.
        int sdkInt = this.sdk_int;
        value = this.fingerprint;
        result = ((result + sdkInt) * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.currentDateAndTime;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * All eight strings must match by null-safe areEqual and the API levels by ==; the comparison
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ModelDeviceInfo) {
                ModelDeviceInfo that = (ModelDeviceInfo) other;
                if (Intrinsics.areEqual(this.packageName, that.packageName) && Intrinsics.areEqual(this.brand, that.brand) && Intrinsics.areEqual(this.device, that.device) && Intrinsics.areEqual(this.manufacturer, that.manufacturer) && Intrinsics.areEqual(this.model, that.model) && Intrinsics.areEqual(this.product, that.product) && this.sdk_int == that.sdk_int && Intrinsics.areEqual(this.fingerprint, that.fingerprint) && Intrinsics.areEqual(this.currentDateAndTime, that.currentDateAndTime)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
