package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/** Where the skin package that the server dispatches is kept, and its removal. */
public class SkinApkManager {

    public static String getApkPath(Context context) {
        return new File(new File(context.getFilesDir(), "skin"), "skin.apk").getPath();
    }

    public static void deleteApk(Context context) {
        new File(getApkPath(context)).delete();
    }
}
