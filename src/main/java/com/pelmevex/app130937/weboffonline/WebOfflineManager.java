package com.pelmevex.app130937.weboffonline;

import android.content.Context;

import java.io.File;

/** Keeps the offline copies of the app's web pages in one folder of the app's files. */
public class WebOfflineManager {
    public static final WebOfflineManager INSTANCE = new WebOfflineManager();

    /** Makes the folder the offline pages are kept in. */
    public void init(Context context) {
        new File(context.getFilesDir(), "web_offline").mkdirs();
    }
}
