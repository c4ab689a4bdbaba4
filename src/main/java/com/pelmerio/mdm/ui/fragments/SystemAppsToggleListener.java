/*
 * Saves the show-hidden-services checkbox state through Helper each time it toggles.
 * ApplicationSettings reads it back through getShowHiddenServices.
 */
package com.pelmerio.mdm.ui.fragments;

import android.widget.CompoundButton;

import app.backoffice.Helper;

public final class SystemAppsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final SystemAppsToggleListener INSTANCE = new SystemAppsToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isHidePress) {
        (new Helper()).setShowHiddenServices(isHidePress);
    }
}
