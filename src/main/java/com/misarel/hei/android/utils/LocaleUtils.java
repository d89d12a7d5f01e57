/*
 * Applies an SDK language code to the JVM default locale and to one context's resources, and reads
 * back the first locale in a context's configuration.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.misarel.hei.android.constants.HeSDKLanguages;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Switches the context's resources to an SDK language code (see HeSDKLanguages).
     */
    public static void updateLocale(Context context, String lang) {
        Locale locale;
        // Only the two Chinese codes get a locale with a country; any other code is taken as a
        // bare language, e.g. "en" becomes a locale with no country.
        if (HeSDKLanguages.TRADITIONAL_CHINESE.equals(lang)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (HeSDKLanguages.SIMPLIFIED_CHINESE.equals(lang)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            locale = new Locale(lang);
        }
        // Setting the default as well makes Locale-dependent formatting elsewhere in the process
        // follow the chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static Locale getCurrentLocale(Context context) {
        // Configuration.getLocales exists from API level 24; index 0 is the preferred locale.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
