package app.backoffice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import k.z.d.k_2;

public final class KeyboardHelper {
    public final InputMethodManager inputMethodManager;

    public KeyboardHelper(InputMethodManager inputManager) {
        k_2.e(inputManager, "inputManager");
        this.inputMethodManager = inputManager;
    }

    public final void hideKeyboard(View rootView) {
        k_2.e(rootView, "rootView");
        // Flags 0 hides the keyboard even if it was shown explicitly. rootView must be attached to
        // supply a window token.
        this.inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }
}
