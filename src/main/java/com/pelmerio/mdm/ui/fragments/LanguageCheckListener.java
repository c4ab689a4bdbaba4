/*
 * Saves the language code for whichever button is checked: system as 0, English as 1, Hebrew as 2
 * and French as 3. ApplicationSettings uses the same codes when it reads the value back through
 * getLanguageSelected.
 */
package com.pelmerio.mdm.ui.fragments;

import android.widget.RadioGroup;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static final LanguageCheckListener INSTANCE = new LanguageCheckListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullExpressionValue(group, "group");
        // Switches on the group's current checked id. An id matching none of the four buttons,
        // such as -1, stores nothing.
        switch(group.getCheckedRadioButtonId()) {
            case R.id.lang_en:
                (new Helper()).setLanguage(1);
                AppLogger logger = AppLogger.INSTANCE;
                logger.error(logger.callerTag(), "System apps");
                break;
            case R.id.lang_iw:
                (new Helper()).setLanguage(2);
                AppLogger hebrewLogger = AppLogger.INSTANCE;
                hebrewLogger.error(hebrewLogger.callerTag(), "User apps");
                break;
            case R.id.lang_fr:
                (new Helper()).setLanguage(3);
                AppLogger frenchLogger = AppLogger.INSTANCE;
                frenchLogger.error(frenchLogger.callerTag(), "User apps");
                break;
            case R.id.lang_system:
                (new Helper()).setLanguage(0);
                AppLogger systemLogger = AppLogger.INSTANCE;
                systemLogger.error(systemLogger.callerTag(), "All apps");
                break;
        }

    }

}
