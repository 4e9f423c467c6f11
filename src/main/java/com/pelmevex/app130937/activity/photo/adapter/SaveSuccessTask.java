/*
 * Runs on the main thread after a successful download. Unless the adapter's activity has been
 * destroyed, it marks the entity done (state 2) and loads the downloaded local file into the
 * page's image view.
 */
package com.pelmevex.app130937.activity.photo.adapter;

/**
 * 图片下载保存成功后重新加载图片
 */

public class SaveSuccessTask implements Runnable {
    public final DownloadProgressCallback callback;
    public final String localPath;

    public SaveSuccessTask(DownloadProgressCallback callback, String localPath) {
        this.callback = callback;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        if (!callback.clickListener.adapter.activity.isDestroyed()) {
            callback.clickListener.entity.state = 2;//完成
            callback.clickListener.imageView.setImage(localPath, false);
        }
    }
}
