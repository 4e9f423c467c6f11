package com.pelmevex.app130937.util;

import android.content.Context;

import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;

/**
 * Screen sizes, the app's strings, and the check a screen makes before it offers to publish.
 */
public class ResourceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int dp2px(Context context, float dp) {
        return com.wangjing.utilslibrary.DensityUtil.dp2px(context, dp);
    }

    /** Deletes the files in the folder dir, leaving the folder. */
    public static void cleanDirectory(String dir) {
        java.io.File[] children = new java.io.File(dir).listFiles();
        if (children != null) {
            for (java.io.File file : children) {
                files.FileUtil.deleteFile(file);
            }
        }
    }

    /** One of the app's strings, read without a screen at hand. */
    public static String getString(int resId) {
        return com.pelmevex.app130937.MyApplication.getInstance().getString(resId);
    }

    /**
     * Whether the user may publish content of this type (2: a pai, 3: a reply): a bound phone
     * where the site asks for one (BindPhoneUtils prompts for it) and no face-auth limit, as the
     * publish link checks.
     */
    public static boolean canPublish(Context context, int type) {
        return BindPhoneUtils.checkBindPhone(context, type) && !FaceAuthLimitUtil.isLimited(type);
    }

    /** The same check as canPublish. */
    public static boolean check(Context context, int type) {
        return canPublish(context, type);
    }

    public static int dp2px(Context context, int dp) {
        return com.wangjing.utilslibrary.DimenUtils.dp2px(context, dp);
    }

    /** The value of the manifest's application meta-data key, or null when it has none. */
    public static Object getMetaData(Context context, String key) {
        try {
            android.os.Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.get(key);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
