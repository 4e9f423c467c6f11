package com.pelmevex.app130937.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The debug-log switch: on in a debuggable build, or when init turns it on. */
public class AppLogger {
    private static boolean enabled;

    public static void init(Context context, boolean enable) {
        enabled = enable || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
