/*
 * Stores the app-manager sort key chosen in the order-by group: app name as 0 and package name as
 * 1, through Helper. It also logs the choice. These are the codes ApplicationSettings maps back to
 * the two buttons.
 */
package com.pelmerio.mdm.ui.fragments;

import android.widget.RadioGroup;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.jvm.internal.Intrinsics;

public final class OrderByListener implements RadioGroup.OnCheckedChangeListener {
    public static final OrderByListener INSTANCE = new OrderByListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullExpressionValue(group, "group");
        // Uses the group's current checked id; an unmatched id, such as -1, stores nothing.
        switch(group.getCheckedRadioButtonId()) {
            case R.id.cb_orderby_app_name:
                (new Helper()).setAppOrderBy(0);
                AppLogger logger = AppLogger.INSTANCE;
                logger.error(logger.callerTag(), "App Name");
                break;
            case R.id.cb_orderby_package_name:
                (new Helper()).setAppOrderBy(1);
                AppLogger packageLogger = AppLogger.INSTANCE;
                packageLogger.error(packageLogger.callerTag(), "Package Name");
        }

    }
}
