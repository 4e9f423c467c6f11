/*
 * Shows a group's avatar, name, description and QR code, and lets the user save the QR card under
 * AppConfig.SAVE_IMAGE_DIR or share it. init reads the group data from intent extras and hands off
 * to initView, which loads the QR image with Glide. The Glide success callback sets qrCodeLoaded,
 * and until then both buttons only show a snackbar. Save and share both render the card layout to
 * a file through saveQrCode and then pass the path to SaveImageUtils. The resulting path is kept
 * in savedPath, so a later share reuses it, and the temporary share directory is deleted whenever
 * the screen finishes.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import config.AppConfig;
import imagefile.ImageSaveUtils;
import com.cyrofen.base.util.FileUtils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.SaveImageUtils;
import image.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from intent extras in init, so any of them is null when the extra is absent. initView
     * checks the avatar and QR URL for null but passes the name and description straight to
     * setText.
     */
    public String groupAvatar, groupName, groupDesc, qrCodeUrl;
    public ImageView qrCodeImage;
    /**
     * Set only by the Glide success callback. If loading fails it stays false, and save and share
     * keep reporting that the code is still loading.
     */
    public boolean qrCodeLoaded = false;
    public RelativeLayout qrCodeLayout;
    /**
     * Empty until a save or share render succeeds. Share checks it to decide whether it must
     * render a new image.
     */
    public String savedPath = "";
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        // Must follow setContentView so the annotated views already exist in the window being
        // searched.
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) this.findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0,0);
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    private void initView() {
        qrCodeImage = (ImageView) this.findViewById(R.id.sdv_qrcode);
        qrCodeLayout = (RelativeLayout) this.findViewById(R.id.rl_qr_code);
        if (groupAvatar != null) {
            ImageLoader.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrCodeUrl != null) {
            // Placeholder and error both show the same grey colour. The listener returns false
            // from both callbacks, so Glide still puts the drawable into the view itself.
            Glide.with(qrCodeImage)
                    .load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrCodeLoaded = true;
                            return false;
                        }

                    })
                    .into(qrCodeImage);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void finish() {
        // Runs on every exit through finish, including back presses, and removes the images made
        // for sharing. Files under SAVE_IMAGE_DIR are left in place.
        FileUtils.deleteFile(new File(AppConfig.SHARE_TEMP_DIR));
        super.finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeLoaded) {
                    // Each press gets a new name from the current millisecond, e.g. a clock
                    // reading of 12345 gives SAVE_IMAGE_DIR + "QR_CODE12345.jpg".
                    String saveDir = AppConfig.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory has to exist before saveQrCode writes the file into it.
                    FileUtils.createDir(AppConfig.SAVE_IMAGE_DIR);
                    saveQrCode(saveDir);
                    SaveImageUtils.saveImage(saveDir, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(String localPath) {
                            // Remembered so that a following share sends this file instead of
                            // rendering another copy.
                            savedPath = localPath;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppIntentHelper.openImageFile(mContext, localPath);
                                }
                            }).show();
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrCodeLoaded) {
                    // The first share renders into the temp directory. Later shares, and shares
                    // after a save, reuse savedPath directly.
                    if (StringUtils.isEmpty(savedPath)) {
                        FileUtils.createDir(AppConfig.SHARE_TEMP_DIR);
                        String saveDir = AppConfig.SHARE_TEMP_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(saveDir);
                        SaveImageUtils.saveImage(saveDir, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }

                            @Override
                            public void onSuccess(String localPath) {
                                savedPath = localPath;
                                // A plain file Uri is sent as EXTRA_STREAM with an image type, and
                                // the chooser lets the user pick the receiving app.
                                Uri imageUri = Uri.fromFile(new File(localPath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }
                        });
                    } else {
                        // Same send intent as the callback branch, built right away because the
                        // file already exists.
                        Uri imageUri = Uri.fromFile(new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Renders the QR code layout (with the greeting shown and buttons hidden) into an image file
    public final String saveQrCode(String path) {
        // The greeting is shown and the button row hidden only for the capture. Both are restored
        // right after the bitmap is written, so the screen looks unchanged.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The cache is built after the visibility changes, so the captured bitmap carries the
        // greeting and lacks the buttons.
        qrCodeLayout.buildDrawingCache();
        ImageSaveUtils.compressToFile(qrCodeLayout.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);

        return path;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and frees the cached card bitmap. The null check covers a
        // layout that holds no cached bitmap.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, which performs the temp-directory cleanup.
        finish();
    }
    
    
}
