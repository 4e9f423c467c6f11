/*
 * Builds the pages of a ViewPager that shows chat photos, one PhotoPreviewEntity per page. Each
 * page first shows the small image (src). When a distinct full-size image (big_src) is not yet
 * cached, the page asks the image-info API for its size and shows a download layout whose label
 * follows the entity state. Tapping that layout hands off to DownloadClickListener, which
 * downloads to the path built by buildCachePath, so a later page for the same entity loads the
 * cached file directly. Taps on or outside the photo send message 1203 to the activity's handler.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import listener.FileReadyListener;
import listener.TapListener;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app130937.entity.QiNiuImageInfo;
import com.pelmevex.app130937.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;

import config.PathConfig;

import com.wangjing.utilslibrary.LogUtil;

import app.api.QiNiuImageApi;

import java.io.File;
import java.util.List;

import listener.OutsidePhotoTapListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;

import fileutil.FileCacheUtil;

import crypto.HashUtils;

import fileutil.FileSizeUtils;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public List<PhotoPreviewEntity> photoList;
    public Activity activity;
    public LayoutInflater inflater;
    public PhotoSeeAndSaveChatActivity.ChatPhotoHandler listener;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> listPics, PhotoSeeAndSaveChatActivity.ChatPhotoHandler listener) {
        this.activity = activity;
        this.photoList = listPics;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The page's views are captured as final so that the anonymous callbacks below can update
        // this page after a request returns.
        final PhotoPreviewEntity entity = photoList.get(position);
        final View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView imageView = view.findViewById(R.id.image);
        final RelativeLayout layout =  view.findViewById(R.id.rl_orignal);
        final TextView textView = view.findViewById(R.id.tv_state);
        // The long-press menu is attached only once the image file is ready, and it offers the
        // entity's download picture.
        imageView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File image, String url) {
                LogUtil.log("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.LongClickListener() {
                    @Override
                    public void onLongClick() {
                        BottomActionDialog bottomActionDialog = new BottomActionDialog(LoginStateUtil.getContext());
                        bottomActionDialog.show(entity.getDownLoadPic());
                    }
                });
            }
        });
        // A full-size image is handled only when big_src is non-empty and differs from src.
        // Otherwise the small image is shown and the layout stays hidden.
        if (!StringUtils.isEmpty(entity.big_src) && !entity.big_src.equals(entity.src)) {
            String cachePath = buildCachePath(entity.big_src);
            if (!FileCacheUtil.exists(cachePath)) {
                imageView.setImagePath(entity.src);
                String url;
                // Appends the image-info query. For example, a.jpg becomes a.jpg?imageInfo, while
                // a.jpg?w=1, which already has a query, becomes a.jpg?w=1|imageInfo.
                if (entity.big_src.contains("?")) {
                    url = entity.big_src + "|imageInfo";
                } else {
                    url = entity.big_src + "?imageInfo";
                }
                ApiClient.getInstance().create(QiNiuImageApi.class).getQiNiuImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Checks the raw HTTP status code; any status other than 200 falls back to
                        // the plain label without a size.
                        if (response.raw().code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo imageInfo = response.body();
                            // The label follows the entity state: 0 shows the formatted size, 1
                            // shows the last stored progress text, and any other value shows the
                            // completed text.
                            int state = entity.state;
                            if (state == 0) {
                                textView.setText("查看原图(" + FileSizeUtils.formatSize(imageInfo.size) + ")");
                            } else if (state == 1) {
                                textView.setText(entity.progress);
                            } else {
                                textView.setText("已完成");
                            }
                        } else {
                            layout.setVisibility(View.VISIBLE);
                            textView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        textView.setText("查看原图");
                    }
                });
            } else {
                // The full-size file is already cached, so it is shown directly and no download
                // layout is needed.
                imageView.setImagePath(cachePath);
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
            imageView.setImagePath(entity.src);
        }

        //点击下载原图
        layout.setOnClickListener(new DownloadClickListener(this, entity, textView, layout, imageView));
        imageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                listener.sendEmptyMessage(1203);
            }
        });
        imageView.setOutsidePhotoTapListener(new OutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                listener.sendEmptyMessage(1203);
            }
        });
        // The page view is added to the container and also returned as the key object, which
        // isViewFromObject compares by identity.
        container.addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Names the cache file after a hash of the URL, so the adapter and DownloadClickListener agree
     * on it. A URL containing .gif or .GIF (for example x/a.GIF) gets a .gif ending; any other URL
     * (for example x/a.jpg) gets .png.
     */
    public String buildCachePath(String url) {
        final String cachePath;
        if (url.contains(".gif") || url.contains(".GIF")) {
            cachePath = PathConfig.cacheDir + HashUtils.hash(url) + ".gif";
        } else {
            cachePath = PathConfig.cacheDir + HashUtils.hash(url) + ".png";
        }
        return cachePath;
    }
}
