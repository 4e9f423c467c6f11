package com.cyrofen.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.wangjing.utilslibrary.LoginStateUtil;

import storage.PrefStore;

/**
 * The app's dark theme: the chosen mode is stored (-1 follow the system, 1 light, 2 night, as
 * AppCompatDelegate counts them) and applied at start; web pages follow the theme in use.
 */
public class ThemeUtils {
    private static final String KEY = "dark_mode";

    public static int getDarkMode() {
        return PrefStore.getInstance().getInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setDarkMode(int mode) {
        PrefStore.getInstance().putInt(KEY, mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** Applies the stored mode; runs once at the app's start. */
    public static void init() {
        AppCompatDelegate.setDefaultNightMode(getDarkMode());
    }

    /** Whether the app is drawn in the night theme now. */
    public static boolean isDarkMode() {
        Context context = LoginStateUtil.getCurrentContext();
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Lets the page be drawn dark while the app is in its night theme. */
    public static void applyWebSettings(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(isDarkMode() ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }

    /** The same for an X5 page, through the view that draws it. */
    public static void applyX5Settings(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null && webView.getView() instanceof WebView) {
            applyWebSettings((WebView) webView.getView());
        }
    }
}
