package com.pelmevex.app130937.util;

import android.util.Log;

/** App-wide handlers that MyApplication hands to the base library. */
public class AppInfoUtils {

    private static final String TAG = "AppInfoUtils";

    /**
     * A request to the app's server that got no usable answer: error is the cause, code the HTTP
     * code ("0" when no answer came). The screen's own callback shows what the user sees.
     */
    public static void handleFailure(String error, String code) {
        Log.e(TAG, "request failed, code " + code + ": " + error);
    }
}
