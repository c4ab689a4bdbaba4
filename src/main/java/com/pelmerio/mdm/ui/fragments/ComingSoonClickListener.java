/*
 * A stateless, shared click handler that ignores the clicked view and shows a short "Coming soon!"
 * toast.
 */
package com.pelmerio.mdm.ui.fragments;

import android.view.View;
import android.widget.Toast;

import com.pelmerio.mdm.PelmerioApp;

public final class ComingSoonClickListener implements View.OnClickListener {
    public static final ComingSoonClickListener instance = new ComingSoonClickListener();

    @Override
    public final void onClick(View view) {
        // The toast uses the app-wide context, not the clicked view's.
        Toast.makeText(PelmerioApp.Companion.getContext(), "Coming soon!", Toast.LENGTH_SHORT).show();
    }
}
