package com.pelmevex.app130937.util;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {

    /** A dark screen's status bar: black, with light icons. */
    public static void setStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }
}
