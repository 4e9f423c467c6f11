package com.cyrofen.base.util;

import android.content.Context;

/** The system navigation bar's size. */
public class NavigationBarUtil {

    /** Its height in pixels, from the system's dimension (0 where the system has none). */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
