package com.wangjing.utilslibrary;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** What kind of device this is. */
public class DeviceUtil {

    /** A full-screen device: its screen is at least twice as long as it is wide (18:9 and longer). */
    public static boolean isFullScreenDevice() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        return shorter > 0 && longer >= 2 * shorter;
    }
}
