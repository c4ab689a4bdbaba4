/*
 * Stores which apps the app manager lists: all apps as 0, system apps as 1 and user apps as 2,
 * through Helper. It also logs the choice. ApplicationSettings maps the same three codes back to
 * these buttons on each refresh.
 */
package com.pelmerio.mdm.ui.fragments;

import android.widget.RadioGroup;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleAppsListener implements RadioGroup.OnCheckedChangeListener {

    public static final VisibleAppsListener INSTANCE = new VisibleAppsListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullExpressionValue(group, "group");
        // Uses the group's current checked id rather than checkedId. An id matching none of the
        // three buttons stores nothing.
        switch(group.getCheckedRadioButtonId()) {
            case R.id.cb_visible_all_apps:
                (new Helper()).setAppManagerVisibleApps(0);
                AppLogger logger = AppLogger.INSTANCE;
                logger.error(logger.callerTag(), "All apps");
                break;
            case R.id.cb_visible_system_apps:
                (new Helper()).setAppManagerVisibleApps(1);
                AppLogger systemLogger = AppLogger.INSTANCE;
                systemLogger.error(systemLogger.callerTag(), "System apps");
                break;
            case R.id.cb_visible_user_apps:
                (new Helper()).setAppManagerVisibleApps(2);
                AppLogger userLogger = AppLogger.INSTANCE;
                userLogger.error(userLogger.callerTag(), "User apps");
                break;
        }

    }
}
