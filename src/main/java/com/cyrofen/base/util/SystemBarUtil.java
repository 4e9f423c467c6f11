/*
 * Toggles a window's status bar through the full-screen window flag and its navigation bar through
 * the decor view's system UI flags. Each call does nothing for a null activity, and the two can be
 * used apart.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** Shows or hides the status and navigation bars of a screen (full-screen video). */
public class SystemBarUtil {

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int flags = decor.getSystemUiVisibility();
        // Sets or clears just the two hide bits and keeps every other system UI flag already on
        // the decor view.
        decor.setSystemUiVisibility(visible ? flags & ~hide : flags | hide);
    }
}
