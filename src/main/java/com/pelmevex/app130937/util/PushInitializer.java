package com.pelmevex.app130937.util;

import android.content.Context;

/**
 * Stand-in for starting the push SDK (a push service is not rebuilt): no push host is had, so
 * nothing is registered and no message arrives.
 */
public class PushInitializer {

    public static void init(Context context, String appKey, String appSecret, boolean debug) {
    }
}
