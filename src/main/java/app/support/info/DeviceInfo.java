package app.support.info;

import k.z.d.Intrinsics;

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
        Intrinsics.e(username, "username");
        Intrinsics.e(reason, "reason");
        Intrinsics.e(vendor, "vendor");
        Intrinsics.e(brand, "brand");
        Intrinsics.e(device, "device");
        Intrinsics.e(model, "model");
        Intrinsics.e(product, "product");
        Intrinsics.e(sdkInt, "sdkInt");
        Intrinsics.e(fingerprint, "fingerprint");
        Intrinsics.e(hardware, "hardware");

    }
}
