/*
 * Loads the photo chosen through PictureSelector into a ClipImageLayout, lets the user clip it and
 * passes the clipped JPEG back to the selector. onCreate starts a media permission request. On
 * Android 13 and above it is made at once; on earlier versions it waits until the user confirms an
 * explanation dialog, and the request is tracked. Once image access is granted, the path of the
 * first selected media is decoded into the crop view, with the screen size as the target. The OK
 * button clips the image, writes it under AppConfig.IMAGE_DIR, stores that path as the crop path
 * and dispatches the result; rl_finish closes the screen without one.
 */
package com.pelmevex.app130937.activity.photo;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.view.ClipImageLayout;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.util.SdkVersionUtil;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.wangjing.utilslibrary.DensityUtil;

import config.AppConfig;

import permission.PermissionListener;
import permission.PermissionRequest2;

import java.io.File;
import java.util.List;

import android.app.ProgressDialog;

import tracker.PermissionTracker;

import imageutil.BitmapUtils;
import imagefile.ImageSaveUtils;

public class NewCropImageActivity extends BaseActivity {

    /**
     * Bound in init and read later by the permission callbacks and by saveCroppedImage.
     */
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;
    /**
     * Holds the decoded source bitmap first, then the clipped one after OK; onDestroy clears it.
     */
    public Bitmap cropBitmap;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets the layout and binds the views; mClipImageLayout is only usable after this.
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission check starts as soon as the screen is created. The image is decoded into
        // the crop view once image access, full or to user-selected photos, is granted.
        checkStoragePermission();
    }

    /**
     * Both branches ask for the same three media permissions and handle a grant in the same way. A
     * refusal with do-not-ask-again opens the settings dialog, and any other refusal shows a
     * toast, leaving the crop view empty.
     */
    private void checkStoragePermission() {
        if (SdkVersionUtil.isAndroid13OrAbove(this)) {
            new PermissionRequest2(this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    .request(new PermissionListener() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // doNotAskAgain means the system will not prompt again, so access can
                            // now only be granted from the settings screen.
                            if (doNotAskAgain) {
                                showSettingsDialog();
                            } else {
                                // 用户仍拒绝权限
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // Full image access or access to user-selected photos is enough to
                            // load the image. Any other grant gets the same toast as a refusal.
                            if (allGranted || permissions.contains("android.permission.READ_MEDIA_IMAGES")
                                    || permissions.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                                // 用户同意了权限
                                String path = PictureSelector.Companion.getInstance().selectedMedia.get(0).getPath();
                                // The path above comes from the first selected media, so
                                // selectedMedia must hold at least one item or get(0) throws.
                                // Style 0 is ProgressDialog.STYLE_SPINNER, and the dialog is
                                // dismissed in this same callback once the decode returns.
                                ProgressDialog progressDialog = new ProgressDialog(NewCropImageActivity.this);
                                progressDialog.setProgressStyle(0);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();
                                // Passes the screen width and height in pixels as the target size
                                // for the decode.
                                cropBitmap = BitmapUtils.decodeBitmap(path,
                                        DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(cropBitmap);
                                progressDialog.dismiss();
                            } else {
                                // 用户没有同意权限
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // Before Android 13 an explanation dialog comes first. Cancelling it only dismisses
            // it, so no request is made and the crop view stays empty.
            final StoragePermissionDialog dialog = new StoragePermissionDialog(this, "保存图片/视频到本地相册");
            dialog.show();
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // trackStorageRequest is paired with trackResult at the start of both callbacks, so tracking ends
                    // whether access is granted or denied.
                    PermissionTracker.INSTANCE.trackStorageRequest("保存图片/视频到本地相册");
                    // Starts the request only after the explanation dialog is gone, with the same
                    // three permissions as the Android 13 branch.
                    new PermissionRequest2(NewCropImageActivity.this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED").request(new PermissionListener() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            PermissionTracker.INSTANCE.trackResult();
                            if (doNotAskAgain) {
                                showSettingsDialog();
                            } else {
                                // 用户仍拒绝权限
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            PermissionTracker.INSTANCE.trackResult();
                            // As above: full image access or access to user-selected photos is
                            // enough to load the image.
                            if (allGranted || permissions.contains("android.permission.READ_MEDIA_IMAGES")
                                    || permissions.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                                // 用户同意了权限
                                String path = PictureSelector.Companion.getInstance().selectedMedia.get(0).getPath();
                                // Same loading steps as the Android 13 branch: spinner, decode at
                                // screen size into the crop view, then dismiss.
                                ProgressDialog progressDialog = new ProgressDialog(NewCropImageActivity.this);
                                progressDialog.setProgressStyle(0);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();
                                cropBitmap = BitmapUtils.decodeBitmap(path,
                                        DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(cropBitmap);
                                progressDialog.dismiss();
                            } else {
                                // 用户没有同意权限
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the last bitmap after the base teardown.
        cropBitmap = null;
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }


    /**
     * The OK and close buttons share this handler, and the view id tells them apart.
     */
    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            saveCroppedImage();
        } else if (id == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Clips first. A null clip result, or an exception while preparing the file, writing it or
     * dispatching, shows the same failure toast.
     */
    private void saveCroppedImage() {
        cropBitmap = mClipImageLayout.clip();
        if (cropBitmap != null) {
            try {
                // The file name is the current time in milliseconds plus .jpg, appended straight
                // to AppConfig.IMAGE_DIR, so that string must end with a path separator or the
                // name joins the last folder name.
                File file = new File(AppConfig.IMAGE_DIR + System.currentTimeMillis() + ".jpg");
                String imageFilePath = file.getAbsolutePath();
                //创建 root path
                try {
                    // mkdirs creates the parent folders and also a directory at the file's own
                    // path. The delete then removes that last directory so compressToFile can write a
                    // file there. createNewFile runs only if mkdirs left nothing behind.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.toString();
                }

                //创建文件
                imageFilePath = file.getAbsolutePath();
                // Writes the clipped bitmap into the prepared file. The absolute path is then
                // stored on the first selected media before dispatchResult, so the selector's
                // result carries the crop path.
                ImageSaveUtils.compressToFile(cropBitmap, file, 90, true);
                PictureSelector.Companion.getInstance().selectedMedia.get(0).setCropPath(file.getAbsolutePath());
                PictureSelector.Companion.getInstance().dispatchResult();
            } catch (Exception e) {
                e.toString();
                Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both callers reach this only after a refusal with do-not-ask-again. setCancelable(false)
     * blocks dismissal with back, so the user has to press one of the two buttons.
     */
    private void showSettingsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the system settings for the same three permissions that were
                        // requested.
                        PermissionRequest2.openPermissionSettings(mContext, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling gives the same toast as a plain refusal, so the user always
                        // learns why nothing loaded.
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create();
        dialog.show();
    }

    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }
}
