/*
 * Wraps one app-wide SharedPreferences behind the singleton instance. init must run first: it
 * opens the named file, rebuilds the lazy editor and sets the initialized flag. Reads call the
 * stored SharedPreferences and pass the result through requireInitialized. Writes share one lazily
 * created Editor. The put methods commit each change synchronously, while apply flushes pending
 * edits asynchronously.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.annotations.NotNull;

public final class GlobalSharedPreferences {
    /**
     * Built when the class loads and rebuilt by init, so the first getEdit after each init runs
     * EditorInitializer against the current file.
     */
    public static Lazy editor = LazyKt.lazy(EditorInitializer.INSTANCE);
    public static SharedPreferences sharedPreferences;

    /**
     * Set only by init and read only by requireInitialized.
     */
    public static boolean initialized = false;

    @NotNull
    public final GlobalSharedPreferences init(@NotNull Application application, @NotNull String sharedPreferencesName) {

        // MODE_PRIVATE keeps the file private to this app; calling init again replaces the stored
        // preferences and the editor that writes them.
        sharedPreferences = application.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        editor = LazyKt.lazy(EditorInitializer.INSTANCE);
        initialized = true;
        return this;
    }

    public final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        return this.requireInitialized(sharedPreferences.getBoolean(key, defaultValue));
    }

    public final int getInt(@NotNull String key, int defaultValue) {
        return this.requireInitialized(sharedPreferences.getInt(key, defaultValue));
    }

    public final boolean contains(@NotNull String key) {
        return this.requireInitialized(sharedPreferences.contains(key));
    }

    @NotNull
    public final String getString(@NotNull String key, @NotNull String defaultValue) {
        return this.requireInitialized(sharedPreferences.getString(key, defaultValue));
    }

    public final void putString(@NotNull String key, @NotNull String value) {
        // commit writes synchronously; its boolean success result is discarded here.
        this.getEdit().putString(key, value).commit();
    }

    public final Editor getEdit() {
        // Within one init, every call returns the same Editor, so edits made through it from
        // different places accumulate on one object.
        return (Editor) editor.getValue();
    }

    @NotNull
    public final GlobalSharedPreferences putBoolean(@NotNull String key, boolean value) {
        this.getEdit().putBoolean(key, value).commit();
        // Returning this lets calls chain, as in putBoolean(a, true).putInt(b, 1).
        return this;
    }

    @NotNull
    public final GlobalSharedPreferences putInt(@NotNull String key, int value) {
        this.getEdit().putInt(key, value).commit();
        return this;
    }

    public final void apply() {
        // Needed only for edits made directly on getEdit(), since the put methods already commit
        // their own changes.
        this.getEdit().apply();
    }

    /**
     * Returns its argument unchanged once init has run; otherwise throws UninitializedPropertyAccessException.
     */
    public final <T> T requireInitialized(T value) {
        if (!initialized) {
            throw new UninitializedPropertyAccessException("GlobalSharedPreferences");
        }
        return value;
    }

    @NotNull
    public static final GlobalSharedPreferences instance;

    static {
        instance = new GlobalSharedPreferences();
    }

}
