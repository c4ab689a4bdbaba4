/*
 * Hides the on-screen keyboard through the InputMethodManager given at construction, using the
 * window token of any view in the target window; both arguments are checked non-null first.
 */
package app.backoffice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHelper {
    public final InputMethodManager inputMethodManager;

    public KeyboardHelper(InputMethodManager inputManager) {
        Intrinsics.checkNotNullParameter(inputManager, "inputManager");
        this.inputMethodManager = inputManager;
    }

    public final void hideKeyboard(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }
}
