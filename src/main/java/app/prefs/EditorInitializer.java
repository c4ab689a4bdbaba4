package app.prefs;

import android.content.SharedPreferences.Editor;

import k.z.d.l_2;

/**
 * Lazily creates the shared editor of {@link GlobalSharedPreferences}.
 */
public final class EditorInitializer extends l_2<Editor> implements k.z.c.a<Editor> {
    /**
     * Single shared instance handed to the editor holder.
     */
    public final static EditorInitializer INSTANCE;

    @Override
    public final Editor a() {
        // Runs when the editor is first needed, so init must already have set sharedPreferences.
        return (Editor) GlobalSharedPreferences.instance.requireInitialized(GlobalSharedPreferences.sharedPreferences.edit());
    }


    static {
        EditorInitializer initializer = new EditorInitializer();

        INSTANCE = initializer;
    }

    public EditorInitializer() {
        super(0);
    }
}
