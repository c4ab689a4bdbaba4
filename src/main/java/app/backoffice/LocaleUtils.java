package app.backoffice;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {
    public static void setAppLocale(String locale, Activity activity) {
        // Changes the locale on the Configuration object held by the activity's resources, then
        // applies it to those resources.
        Configuration config = activity.getResources().getConfiguration();
        Locale mLocale = new Locale(locale);
        config.setLocale(mLocale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
