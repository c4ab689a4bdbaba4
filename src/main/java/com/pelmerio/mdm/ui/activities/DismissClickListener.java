/*
 * A shared, stateless click handler that opens the set-new-password screen through Helper,
 * whichever view was clicked.
 */
package com.pelmerio.mdm.ui.activities;

import android.view.View;

import app.backoffice.Helper;

public final class DismissClickListener implements android.view.View.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(View it) {
      (new Helper()).openSetNewPassword();
   }
}
