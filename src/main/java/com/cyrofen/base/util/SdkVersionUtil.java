package com.cyrofen.base.util;

import android.content.Context;
import android.os.Build;

/** Android version checks that decide which permissions the app asks for. */
public class SdkVersionUtil {

    /**
     * Whether the Android 13 media permissions (READ_MEDIA_IMAGES ...) apply: the phone runs
     * Android 13 or later and the app targets it too; otherwise the system keeps the old storage
     * permission model for the app.
     */
    public static boolean isAndroid13OrAbove(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }
}
