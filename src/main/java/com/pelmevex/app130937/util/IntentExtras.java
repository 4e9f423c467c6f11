package com.pelmevex.app130937.util;

import android.content.Intent;

/**
 * Reads an activity's intent extras without letting a malformed extras bundle crash the screen:
 * a value that cannot be read counts as absent.
 */
public class IntentExtras {

    public static String getString(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringOrDefault(Intent intent, String key, String defaultValue) {
        String value = getString(intent, key);
        return value == null ? defaultValue : value;
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        try {
            return intent.getIntExtra(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
