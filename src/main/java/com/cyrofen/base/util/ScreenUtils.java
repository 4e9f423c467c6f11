package com.cyrofen.base.util;

import android.content.Context;

import statusbar.StatusBarHelper;

/** Screen measures. */
public class ScreenUtils {

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }
}
