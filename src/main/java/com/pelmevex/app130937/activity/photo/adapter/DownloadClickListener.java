/*
 * Starts a download of the full-size image for one page of the chat photo pager when the user taps
 * that page's download layout. It keeps the page's entity and views so that
 * DownloadProgressCallback, and the tasks it posts, can update the label, hide the layout and load
 * the local file.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app130937.photoview.PhotoImageView.PhotoImageView;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import network.DownloadHelper;

/**
 * 用于原图下载点击事件
 */

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView textView;
    public final RelativeLayout layout;
    public final PhotoImageView imageView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView textView, RelativeLayout layout, PhotoImageView imageView) {
        this.adapter = adapter;
        this.entity = entity;
        this.textView = textView;
        this.layout = layout;
        this.imageView = imageView;
    }
    @Override
    public void onClick(View view) {
        // Only state 0 starts a download. Setting state 1 at once means later taps, during or
        // after the download, do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            textView.setText("0%");
            // Uses the adapter's cache path, so a page rebuilt after the download finds the file
            // there and loads it directly.
            final String cachePath = adapter.buildCachePath(entity.big_src);
            DownloadHelper.INSTANCE.download(entity.big_src, cachePath, BaseSettingUtils.getInstance().getDownloadSetting(), new DownloadProgressCallback(this));
        }
    }
}
