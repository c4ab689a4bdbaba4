/*
 * Dialog button handler that closes the dialog it is attached to and skips a null dialog; one
 * stateless shared instance serves all callers.
 */
package com.pelmerio.mdm.ui.activities;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
