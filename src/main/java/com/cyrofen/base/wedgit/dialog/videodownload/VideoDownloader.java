/*
 * Each download builds its call and hands it to the callback before the worker thread starts. The
 * worker streams the body into a new cache file and reports progress after every chunk. The run
 * ends with exactly one of success, failure or cancel.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import com.wangjing.utilslibrary.LoginStateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a video into the app's cache on a worker thread, telling the callback its progress. */
public class VideoDownloader {
    /**
     * There is one shared instance, and every download goes through its single OkHttpClient.
     */
    private static final VideoDownloader INSTANCE = new VideoDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // The caller receives the call before any bytes move, so it can cancel the download while
        // it runs.
        callback.onStartDownload(call);
        File target = new File(LoginStateUtil.getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-success status is thrown so that it reaches the same catch as I/O
                    // errors and is reported as, for example, "HTTP 404".
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // OkHttp gives -1 here when the server sends no length. Callers must handle a
                // total that is unknown.
                long total = response.body().contentLength();
                long current = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        current += n;
                        callback.onDownloadProgress(current, total, true);
                    }
                }
                callback.onDownloadSuccess(target.getPath());
            } catch (Exception e) {
                // Cancelling the call makes execute or read throw, so the cancel case is told
                // apart here and reported through onCancel instead of onDownloadFailure.
                if (call.isCanceled()) {
                    callback.onCancel();
                    return;
                }
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on.
                callback.onDownloadFailure(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
