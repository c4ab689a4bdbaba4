/*
 * Click handler that steps the navigation controller up one level; the device API setup screen
 * uses it for its Back button.
 */
package com.pelmerio.mdm.ui.activities;

import android.view.View;

import androidx.navigation.NavController;

public final class DeviceApiBackListener implements View.OnClickListener {
    public final NavController navController;

    public DeviceApiBackListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        this.navController.navigateUp();
    }
}
