package com.pelmerio.mdm.mkadosh;

/**
 * The build's constants, as the Android build writes them; the version matches the manifest's.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.1.10384-mkadosh";
}
