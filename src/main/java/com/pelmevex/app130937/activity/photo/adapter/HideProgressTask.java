/*
 * Hides the download layout of the page that owns the callback. DownloadProgressCallback posts it
 * on the main thread one second after progress reaches 100.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.view.View;

/**
 * 图片下载完毕隐藏显示下载进度的Layout
 */

public class HideProgressTask implements Runnable {

    public final DownloadProgressCallback callback;

    public HideProgressTask(DownloadProgressCallback downloadProgressCallback) {
        this.callback = downloadProgressCallback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
