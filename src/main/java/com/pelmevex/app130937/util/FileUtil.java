package com.pelmevex.app130937.util;

import android.content.Context;

import java.io.File;

/** Files the screens write. */
public class FileUtil {

    /** A new empty file for a photo the camera takes, in the app's cache pictures folder. */
    public static File createTempImageFile(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "pictures");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
