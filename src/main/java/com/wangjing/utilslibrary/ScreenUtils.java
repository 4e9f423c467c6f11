/*
 * Reads the display metrics from the context's resources and returns width first, then height, in
 * pixels as a Pair.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

public class ScreenUtils {

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
