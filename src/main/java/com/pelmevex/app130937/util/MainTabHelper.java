package com.pelmevex.app130937.util;

import android.app.Activity;

import com.pelmevex.app130937.MainTabActivity;

/** Switches the main screen's bottom tab. */
public class MainTabHelper {

    /** type is the tab's place in the bottom bar, 1 for the first tab. */
    public static void switchTab(Activity activity, int type) {
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).selectTab(type - 1);
        }
    }
}
