/*
 * Click handler that steps the navigation controller up one level; the missing permissions setup
 * screen uses it for its Back button.
 */
package com.pelmerio.mdm.ui.activities;

import android.view.View;

import androidx.navigation.NavController;

public final class MissingPermissionsBackListener implements View.OnClickListener {
    public final NavController navController;

    public MissingPermissionsBackListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        this.navController.navigateUp();
    }
}
