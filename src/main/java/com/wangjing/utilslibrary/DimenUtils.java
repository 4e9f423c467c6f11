package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Resources;

/** Reads the app's resources through the app context, and converts dp to px. */
public class DimenUtils {

    private static Resources res() {
        return LoginStateUtil.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    /** A switch kept as a bool resource or as a string resource reading "true". */
    public static boolean getBoolean(int resId) {
        Resources r = res();
        if ("bool".equals(r.getResourceTypeName(resId))) {
            return r.getBoolean(resId);
        }
        return Boolean.parseBoolean(r.getString(resId).trim());
    }

    public static float getDimension(int resId) {
        return res().getDimension(resId);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
