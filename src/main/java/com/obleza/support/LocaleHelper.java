/*
 * Returns a context whose resources use Locale.US unless the current locale already equals it, so
 * any other locale, even en_GB, is replaced. On API 24 and up it creates a new configuration
 * context from a copy of the configuration. Older versions change the Resources configuration in
 * place and return the same context.
 */
package com.obleza.support;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

public final class LocaleHelper {

    private static final Locale defLocale = Locale.US;

    private static boolean isSupportedLocale(Locale locale) {
        return defLocale.equals(locale);
    }

    public static Context configuredContext(Context context) {
        if(Build.VERSION_CODES.N>Build.VERSION.SDK_INT)
            return configureLegacy(context);
        return configure(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Context configure(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());

        // Only the first locale of the list is checked.
        if(!isSupportedLocale(configuration.getLocales().get(0))) {
            configuration.setLocale(defLocale);
        }

        return context.createConfigurationContext(configuration);
    }

    private static Context configureLegacy(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        if(isSupportedLocale(configuration.locale)) return context;

        // updateConfiguration changes these Resources in place, so every other user of them also
        // sees Locale.US.
        configuration.locale = defLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
