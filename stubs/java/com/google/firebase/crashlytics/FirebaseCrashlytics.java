package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, the crash-report service, which can't be reached from here
 * (the real SDK needs the app's Firebase project and Google's servers). It keeps the user id that
 * crash reports would carry and sends nothing.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
