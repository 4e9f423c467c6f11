/*
 * Gives pixel conversions and screen facts read from the context's resources or the window
 * manager; every dp helper goes through dp2px.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Converts dp to px with the display metrics, and reports the screen's size. */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Measures the default display through the WindowManager rather than through the resources'
     * metrics.
     */
    public static int getWindowWidth(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** A large screen counts as a tablet. */
    public static boolean isTablet(Context context) {
        // Compares the size bits of screenLayout with LARGE, so XLARGE screens count too.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Boolean is64Bit() {
        // True when the device lists any 64-bit ABI.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
