/*
 * Supplies the editor for the lazy field in GlobalSharedPreferences: invoke asks the stored
 * SharedPreferences for an editor and returns it through requireInitialized.
 */
package app.prefs;

import android.content.SharedPreferences.Editor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the shared editor of {@link GlobalSharedPreferences}.
 */
public final class EditorInitializer extends Lambda<Editor> implements Function0<Editor> {
    public final static EditorInitializer INSTANCE;

    @Override
    public final Editor invoke() {
        return GlobalSharedPreferences.instance.requireInitialized(GlobalSharedPreferences.sharedPreferences.edit());
    }


    static {
        INSTANCE = new EditorInitializer();
    }

    public EditorInitializer() {
        // The arity 0 passed to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
