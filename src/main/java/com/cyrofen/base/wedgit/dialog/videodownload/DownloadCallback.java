/*
 * VideoDownloader calls onStartDownload on the caller's thread and all the other methods on its
 * worker thread.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import okhttp3.Call;

/** How a video download goes. */
public interface DownloadCallback {
    void onStartDownload(Call call);

    void onDownloadProgress(long current, long total, boolean isDownload);

    void onDownloadSuccess(String path);

    void onDownloadFailure(String msg);

    void onCancel();
}
