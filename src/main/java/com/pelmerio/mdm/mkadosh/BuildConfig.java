package com.pelmerio.mdm.mkadosh;

/**
 * The build's constants, as the Android build writes them; the version matches the manifest's.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.1.10384-mkadosh";
    /** The key service's account, a build setting rather than a literal in the code that uses it. */
    public static final String KEYS_USER = "keys-user@mdm.example";
    public static final String KEYS_PASSWORD = "YOUR_PASSWORD";
}
