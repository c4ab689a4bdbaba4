/*
 * Click handler that moves the given navigation controller up one level; it serves as Back on the
 * device admin setup screen.
 */
package com.pelmerio.mdm.ui.activities;

import android.view.View;

import androidx.navigation.NavController;

public final class DevAdminBackListener implements View.OnClickListener {
    public final NavController navController;

    public DevAdminBackListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        this.navController.navigateUp();
    }
}
