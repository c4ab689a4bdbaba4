/*
 * Click handler that navigates the given controller up one level; the location setup screen uses
 * it for its Back button.
 */
package com.pelmerio.mdm.ui.activities;

import android.view.View;

import androidx.navigation.NavController;

public final class LocationBackListener implements View.OnClickListener {
    public final NavController navController;

    public LocationBackListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        this.navController.navigateUp();
    }
}
