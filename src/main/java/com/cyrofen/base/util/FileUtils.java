package com.cyrofen.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.DownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Folders, deletion and downloads to a file. */
public class FileUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Downloads the URL to savePath off the main thread and tells the callback on the main thread:
     * the path when the file is complete, else the error with the caller's state. With useExisting,
     * a file already at savePath counts as downloaded.
     */
    public static void download(Context context, boolean useExisting, final String url, final int state,
                                final String savePath, final DownloadCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File target = new File(savePath);
        if (useExisting && target.isFile()) {
            main.post(() -> callback.onResponse(savePath));
            return;
        }
        final Request request = new Request.Builder().url(url).build();
        new Thread(() -> {
            File part = new File(savePath + ".part");
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + savePath);
                }
                main.post(() -> callback.onResponse(savePath));
            } catch (Exception e) {
                part.delete();
                main.post(() -> callback.onError(request, e, state));
            }
        }, "download").start();
    }
}
