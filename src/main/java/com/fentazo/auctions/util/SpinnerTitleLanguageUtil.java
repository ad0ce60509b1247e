package com.fentazo.auctions.util;

import android.content.res.Configuration;

import com.fentazo.auctions.numisbalt.R;

import java.util.Locale;

/**
 * The title spinners show R.array.title_array in the device language behind a hint row; the
 * server keeps the English title.
 */
public final class SpinnerTitleLanguageUtil {

    private SpinnerTitleLanguageUtil() {
    }

    /**
     * The English title at a spinner position; position 0 is the hint row, so the titles start
     * at 1.
     */
    public static String getTitle(int spinnerPosition) {
        BaseApplication app = BaseApplication.getAppInstance();
        // The English locale is set on a copy, so the app's own configuration and language stay
        // unchanged.
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        String[] titles = app.createConfigurationContext(english).getResources().getStringArray(R.array.title_array);
        // Position 0, the hint row, gives index -1 and throws. Valid positions run from 1 to the
        // array's length.
        return titles[spinnerPosition - 1];
    }
}
