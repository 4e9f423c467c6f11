package com.cyrofen.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import storage.PrefStore;

/**
 * The app's own text size (older-people mode): the scale chosen is stored, and each screen's
 * resources take it when the screen is adapted, whatever the system font size is.
 */
public class FontScaleUtils {
    private static final String KEY = "font_scale";

    public static void setFontScale(float scale) {
        PrefStore.getInstance().putString(KEY, String.valueOf(scale));
    }

    public static float getFontScale() {
        try {
            return Float.parseFloat(PrefStore.getInstance().getString(KEY, "1"));
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    /** Applies the stored scale to the screen's resources. */
    public static void adapt(Activity activity) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        float scale = getFontScale();
        if (config.fontScale != scale) {
            config.fontScale = scale;
            res.getDisplayMetrics().scaledDensity = res.getDisplayMetrics().density * scale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
