package com.pelmevex.app130937.js;

import android.content.Context;

import com.wangjing.utilslibrary.LoginStateUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The scripts a thread page gets injected after it loads, read from the app's assets (js/): the
 * app's bridge functions, the WAP page's, the video player's, and the debug console. A script
 * that the assets do not hold is empty.
 */
public class AndroidJsUtil {

    public static String getAndroidJs(Context context) {
        return read(context, "js/android.js");
    }

    public static String getAndroidWapJs(Context context) {
        return read(context, "js/android_wap.js");
    }

    public static String getAndroidVideoJs(Context context) {
        return read(context, "js/android_video.js");
    }

    public static String getVConsoleJs() {
        return read(LoginStateUtil.getAppContext(), "js/vconsole.js");
    }

    private static String read(Context context, String path) {
        if (context == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
