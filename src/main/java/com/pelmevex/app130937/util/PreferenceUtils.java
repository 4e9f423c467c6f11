package com.pelmevex.app130937.util;

import storage.PrefStore;

/** Values kept across starts, in the app's key-value store (PrefStore). */
public class PreferenceUtils {

    public static void putString(String key, String value) {
        PrefStore.getInstance().putString(key, value);
    }

    public static String getString(String key, String defValue) {
        return PrefStore.getInstance().getString(key, defValue);
    }
}
