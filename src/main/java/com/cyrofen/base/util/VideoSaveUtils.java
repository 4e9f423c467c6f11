/*
 * Copies a video to a new time-stamped file in the app's movies folder on a background thread,
 * asks the media scanner to index it, then hands the result to the listener on the main thread.
 * Only the application context is kept, which outlives any screen. Each call starts its own thread
 * and writes its own file.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a local video into the app's movies folder off the main thread, tells the gallery about
 * the copy, and reports success or failure to the listener on the main thread.
 */
public class VideoSaveUtils {

    public static void saveVideo(Context context, final String path, final VideoUtils.OnSaveListener listener) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    // getExternalFilesDir gives null when external storage is not available; the
                    // copy then goes to a movies folder in internal storage.
                    if (dir == null) {
                        dir = new File(appContext.getFilesDir(), "movies");
                    }
                    dir.mkdirs();
                    String name = new File(path).getName();
                    // The new name keeps the source's extension: "clip.webm" saved at millisecond
                    // 1700 gives "VID_1700.webm". A name with no dot gets ".mp4".
                    File target = new File(dir, "VID_" + System.currentTimeMillis() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4"));
                    try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Reached only when the whole copy succeeded; any exception before this, such
                    // as a missing source, skips the scan and reports onFail.
                    appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                    saved = true;
                } catch (Exception e) {
                    saved = false;
                }
                // A final copy of the result, so the main-thread runnable can capture it.
                final boolean success = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
