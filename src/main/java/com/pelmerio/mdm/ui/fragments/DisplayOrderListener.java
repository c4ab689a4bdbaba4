/*
 * Stores the sort direction chosen in the settings screen's display-order group: ascending as 0
 * and descending as 1, written through Helper. It also logs the choice. One shared INSTANCE serves
 * the group.
 */
package com.pelmerio.mdm.ui.fragments;

import android.widget.RadioGroup;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayOrderListener implements RadioGroup.OnCheckedChangeListener {
    public static final DisplayOrderListener INSTANCE = new DisplayOrderListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullExpressionValue(group, "group");
        // Switches on the group's current checked id rather than checkedId. An id matching neither
        // button, such as -1 after clearCheck, stores nothing.
        switch(group.getCheckedRadioButtonId()) {
            case R.id.cb_display_ascending:
                (new Helper()).setAppOrderByDisplay(0);
                AppLogger logger = AppLogger.INSTANCE;
                logger.error(logger.callerTag(), "Ascending");
                break;
            case R.id.cb_display_descending:
                (new Helper()).setAppOrderByDisplay(1);
                AppLogger descendingLogger = AppLogger.INSTANCE;
                descendingLogger.error(descendingLogger.callerTag(), "Descending");
        }

    }
}
