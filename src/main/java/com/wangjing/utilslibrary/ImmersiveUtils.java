/*
 * Sets system UI flags so that a window's content runs under the status bar, or so that the
 * navigation bar is hidden.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** Full-screen (immersive) windows: content under a see-through status bar, the navigation bar hidden. */
public class ImmersiveUtils {

    /**
     * Layout flags only: content lays out behind the bars, but the bars stay shown.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * Hides the navigation bar; with IMMERSIVE_STICKY, a swipe shows it briefly before it hides
     * again.
     */
    private static final int HIDE_NAVIGATION = IMMERSIVE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void setImmersive(Activity activity) {
        Window window = activity.getWindow();
        // setSystemUiVisibility replaces the decor view's flags as a whole, so earlier flags are
        // dropped.
        window.getDecorView().setSystemUiVisibility(IMMERSIVE);
        window.setStatusBarColor(0);
    }

    public static void hideNavigationBar(Window window) {
        window.getDecorView().setSystemUiVisibility(HIDE_NAVIGATION);
    }

    public static void setDialogImmersive(Dialog dialog) {
        // getWindow can be null for a dialog, and such a dialog is left as it is.
        if (dialog.getWindow() != null) {
            hideNavigationBar(dialog.getWindow());
        }
    }
}
