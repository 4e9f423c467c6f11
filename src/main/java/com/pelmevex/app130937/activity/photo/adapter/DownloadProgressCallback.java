/*
 * Turns download events for one DownloadClickListener into updates on its page. Progress writes
 * the percent label and the entity fields directly. Success is handed to the main thread as a
 * SaveSuccessTask and failure as an EmptyTask.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.qianfan.qfim.http.download.DownloadListener;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ThreadUtils;

/**
 * 用于下载进度分发回调
 */

public class DownloadProgressCallback implements DownloadListener {
    public final DownloadClickListener clickListener;

    public DownloadProgressCallback(DownloadClickListener downloadClickListener) {
        this.clickListener = downloadClickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int cur) {
        // At 100 the entity is marked done (state 2), and HideProgressTask hides the layout one
        // second later.
        if (cur == 100) {
            clickListener.entity.state = 2;
            clickListener.textView.setText("已完成");
            ThreadUtils.MainThread.getInstance().postDelayed(new HideProgressTask(this), 1000L);
        } else {
            String progress = cur + "%";
            // The text is kept on the entity so that a page rebuilt mid-download shows the last
            // value; for example, 42 is stored as "42%".
            clickListener.entity.progress = progress;
            clickListener.textView.setText(progress);
        }
    }

    @Override
    public void onSuccess(@NonNull String localPath) {
        ThreadUtils.MainThread.getInstance().post(new SaveSuccessTask(DownloadProgressCallback.this, localPath));
    }

    @Override
    public void onFailure(@NonNull String error) {
        LogUtil.debug("PicDownloader............." + error);
        ThreadUtils.MainThread.getInstance().post(new EmptyTask(this));
    }
}
