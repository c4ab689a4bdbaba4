/*
 * Application subclass that publishes itself through static fields as soon as it is constructed,
 * so code without a Context, including the Companion accessors used from Kotlin, can reach the app
 * context. onCreate sets UI defaults, notification channels, shared preferences and Firebase, sets
 * up chat for one package name, and finally starts the core service when credentials are already
 * registered. It also gives WorkManager a default configuration and holds two single-permit
 * semaphores and an enabled flag shared across the process.
 */
package com.pelmerio.mdm;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import app.prefs.GlobalSharedPreferences;

import com.pelmerio.mdm.db.AppDatabase;
import com.zopim.android.sdk.api.ZopimChat;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Semaphore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.backoffice.Helper;
import app.backoffice.workers.NotificationHelper;

public final class PelmerioApp extends MultiDexApplication implements Configuration.Provider {

    /**
     * Assigned in the constructor, before onCreate; Companion.getContext dereferences it and
     * throws while it is still null.
     */
    public static PelmerioApp instance;
    /** The one app context, under the names its Kotlin callers use. */
    public static Context context, applicationContext;
    public static AppDatabase database;
    /**
     * Process-wide switch read and written through Companion.isEnabled and setEnabled; it starts
     * as true in every new process.
     */
    public static boolean enabled = true;

    /**
     * Each semaphore starts with one permit, so at most one holder can have it at a time until
     * that holder releases it.
     */
    public static final Semaphore primarySemaphore = new Semaphore(1);
    public static final Semaphore secondarySemaphore = new Semaphore(1);

    /** WorkManager starts on its first use with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public PelmerioApp() {
        super();
        // Published here, before onCreate runs, so instance is non-null for any later static
        // access.
        instance = this;
        context = applicationContext = this;
    }

    /**
     * These static helpers and the Companion getters all funnel into Companion.getContext, so they
     * return the same application context.
     */
    public static Context applicationContext() {
        return Companion.getContext();
    }

    public static Context appContext() {
        return Companion.getContext();
    }

    public static Context getInstance() {
        return Companion.getContext();
    }

    /**
     * Single shared Companion; the marker-taking constructor only forwards to the no-argument one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final static class Companion extends Object {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws if instance is null; otherwise returns the application context of the app
         * instance.
         */
        public final Context getContext() {
            Application application = PelmerioApp.instance;
            Intrinsics.checkNotNull(application);
            Context applicationContext = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
            return applicationContext;
        }
        public final Context getAppContext() {
            return getContext();
        }

        public final Context getApplicationContext() {
            return getContext();
        }

        public final Context getInstance() {
            return getContext();
        }

        /**
         * Calls AppDatabase.getDatabase with the app context on every call instead of reading the
         * static database field.
         */
        public final AppDatabase getDatabase() {
            return AppDatabase.getDatabase(getContext());
        }

        public final Semaphore getPrimarySemaphore() {
            return primarySemaphore;
        }
        public final boolean isEnabled() {
            return enabled;
        }
        public final Semaphore getSecondarySemaphore() {
            return secondarySemaphore;
        }

        public final void setEnabled(boolean value) {
            enabled = value;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // App-wide UI defaults: compat views may load vector drawables from resources, and the
        // dark theme follows the system setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        // Initiate global notification channels
        new NotificationHelper().createNotificationChannels();

        GlobalSharedPreferences.instance.init(this, "prefs");

        FirebaseApp.initializeApp(this);

        // Init Zopim chat
        if (Intrinsics.areEqual(Companion.getContext().getPackageName(), "com.pelmerio.mdm.gt")) {
            ZopimChat.init("YOUR_ZOPIM_ACCOUNT_KEY");
        }

        // Start core service if credentials are registered
        if(new Helper().isCredentialsRegistered()){
            new Helper().startCoreService();
        }
    }
}
