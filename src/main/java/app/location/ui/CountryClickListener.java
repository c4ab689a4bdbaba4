/*
 * Click handler for one country row that logs the selection and, when a select listener was
 * supplied, passes it the location's continent string.
 */
package app.location.ui;

import android.view.View;

import app.backoffice.AppLogger;
import app.data.model.Locations;

import kotlin.jvm.internal.Intrinsics;

public final class CountryClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        AppLogger logger = AppLogger.INSTANCE;
        logger.debug(logger.callerTag(), this.location.getContinent() + " was selected!");
        CountryAdapter.CountrySelectListener selectListener = this.listener;

        // With a null listener the tap is only logged; a null continent makes checkNotNull throw
        // before the callback runs.
        if (selectListener != null) {
            String continent = this.location.getContinent();
            Intrinsics.checkNotNull(continent);
            selectListener.onCountrySelected(continent);
        }

    }

    public CountryClickListener(Locations location, CountryAdapter.CountrySelectListener listener) {
        this.location = location;
        this.listener = listener;
    }


    public final Locations location;
    public final CountryAdapter.CountrySelectListener listener;
}
