/*
 * A Runnable whose run method does nothing; DownloadProgressCallback posts it to the main thread
 * when a download fails.
 */
package com.pelmevex.app130937.activity.photo.adapter;

/**
 * 空任务
 */
public class EmptyTask implements Runnable {
    public final DownloadProgressCallback callback;
    public EmptyTask(DownloadProgressCallback downloadProgressCallback) {
        this.callback = downloadProgressCallback;
    }
    @Override
    public void run() {
    }
}
