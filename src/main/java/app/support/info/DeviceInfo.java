package app.support.info;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for Device info
 *
 * @param username: String
 * @param reason: String
 * @param brand: String
 * @param device: String
 * @param vendor: String
 * @param model: String
 * @param product: String
 * @param sdkInt: String
 * @param fingerprint: String
 * @param hardware: String
 */
public final class DeviceInfo {

    /**
     * Argument order differs from the list above: vendor comes third, ahead of brand. Every value
     * is a String, sdkInt included, so callers convert numbers before passing them.
     */
    public DeviceInfo(String username, String reason, String vendor, String brand, String device,
            String model, String product, String sdkInt, String fingerprint, String hardware) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(sdkInt, "sdkInt");
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(hardware, "hardware");

    }
}
