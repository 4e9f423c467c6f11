/*
 * Runs a camera screen where a short tap on the record area takes a photo and holding it records a
 * video, then previews the result and forwards it to PaiPublishActivity. RecordTouchListener tells
 * a tap from a hold by a 300 ms threshold: a hold starts startRecording, and release or the
 * recorder's finish callback sends message 101, which leads to showVideo, while a tap leads to
 * onPictureTaken and showImage. recordState records whether the last result was a photo (122) or a
 * video (123), and onClick uses it to pick the file to publish or delete. canPublish is cleared
 * while a finger is down, which blocks exits and publishing until release or reset.
 */
package com.pelmevex.app130937.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.util.ResourceUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.video.MovieRecorderView;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.io.IOException;

/**
 * 录制视频界面
 */
public class RecordVideoActivity extends BaseActivity implements View.OnClickListener {

    // 类变量
    private int screenWidth;            // 屏幕宽度
    /**
     * Read from the "content" intent extra in initView and passed unchanged to the publish screen;
     * it becomes an empty string if reading the extra throws.
     */
    private String content;             // 得到上一页面传过来的content
    /**
     * Overwritten by the recorder's progress callback and zeroed in resetRecord.
     */
    private int recordProgress = 0;     // 记录时长
    /**
     * Taken from the "is_record_video" extra, default true. When false, a hold never starts
     * recording and a long release does nothing, so only taps (photos) have an effect.
     */
    private boolean isRecordVideo = true;
    /**
     * 0 at start, 122 after a photo is taken, 123 after a recording ends; the choose and
     * record-again buttons branch on it.
     */
    private int recordState = 0;        // 当前界面状态
    /**
     * Cleared on touch down and restored on release, reset, save-state and message 101.
     * exitWithAnimation ignores calls while it is false, and startPublish skips launching but
     * still finishes.
     */
    private boolean canPublish = true;
    /**
     * Enabled in init and disabled in onDestroy.
     */
    private OrientationEventListener orientationListener;   // 捕获系统朝向变化

    // 录制相关变量
    private MovieRecorderView movieRecorderView;
    /**
     * Shows the captured photo on top of the camera preview.
     */
    private ImageView displayImage;
    /**
     * Reassigned by showVideo to a fresh instance each time a video preview is shown.
     */
    private TextureVideoView videoView;

    /**
     * Its max is the recorder's max time in milliseconds, so progress counts milliseconds.
     */
    private CircleProgressBar progressBar;
    private View recordCenter;
    /**
     * Null when no recording is animating; cancelled and nulled by message 101 and by resetRecord.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Shrinks recordCenter while recording; resetRecord cancels it and restores scale 1.
     */
    private ObjectAnimator scaleAnimator;

    // 布局
    private RelativeLayout rootLayout;
    private RelativeLayout bottomChooseLayout;
    private RelativeLayout backLayout;
    private RelativeLayout bottomBackLayout;
    private RelativeLayout recordLayout;
    private RelativeLayout cameraLayout;

    /**
     * Hidden 3 s after start in video mode, and at once otherwise.
     */
    private TextView hintText;

    /**
     * Holds the preview (image or video) and the two result buttons; the buttons slide outward
     * from the centre when shown.
     */
    private RelativeLayout chooseLayout;
    private ImageView chooseImage;
    private ImageView recordAgainImage;

    // 录制结束后显示视频预览
    private Handler handler = new Handler() {
        // The handler is created on the main thread with the activity, so this method and every
        // runnable posted here run on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    LogUtil.log("结束录制");
                    // Marks the result as a video, so the choose button publishes the record file
                    // instead of the photo.
                    recordState = 123;

                    // A disabled view does not call its OnTouchListener, so further presses are
                    // ignored until resetRecord enables the layout again.
                    recordLayout.setEnabled(false);
                    canPublish = true;
                    progressBar.setProgress(0);
                    // Cancelled so the animator stops writing progress after the bar is zeroed.
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                        progressAnimator = null;
                    }

                    // The preview runs 300 ms later with the record file's path, so getRecordFile
                    // must be non-null by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVideo(movieRecorderView.getRecordFile().getPath());
                        }
                    }, 300);

                    break;
            }
        }

    };

    // 点击时间
    long lastClickTime = 0;

    /**
     * Setup happens in init, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 设置全屏
    @Override
    public void init(Bundle savedInstanceState) {
        // Window flags are set before setContentView, so the layout is inflated into a full-screen
        // window.
        setFullScreen();
        setContentView(R.layout.activity_record_video);
        // Read before initView, which uses it to decide when the hint is hidden.
        isRecordVideo = getIntent().getBooleanExtra("is_record_video", true);
        initView();
        // Created after initView because the listener reads cameraLayout and movieRecorderView.
        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (movieRecorderView != null) {
                    // Raw sensor degrees go to the recorder, and the camera-switch button is
                    // counter-rotated to match.
                    movieRecorderView.setMediaRecorderOrientation(orientation);
                    adjustRotation(orientation);
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * Maps the device angle to a quadrant centred on 0/90/180/270 and counter-rotates
     * cameraLayout; -1, which the listener reports when the device lies flat, falls to the else
     * branch and gives 0. Example: orientation 100 gives status 1 and target 270; with the layout
     * at 0 the index is 0, which differs, so the rotation is set to 270 and the offset is 270.
     */
    private void adjustRotation(int orientation) {
        int orientationStatus;
        int targetRotate;
        int cameraRotate;
        int rotateOffset = 0;
        int rotate = (int) cameraLayout.getRotation();
        if ((orientation <= 45 && orientation >= 0) || (orientation > 315 && orientation <= 360)) {
            orientationStatus = 0;
            targetRotate = 0;
        } else if (orientation > 45 && orientation <= 135) {
            orientationStatus = 1;
            targetRotate = 270;
        } else if (orientation > 135 && orientation <= 225) {
            orientationStatus = 2;
            targetRotate = 180;
        } else if (orientation > 225 && orientation <= 315) {
            orientationStatus = 3;
            targetRotate = 90;
        } else {
            orientationStatus = 0;
            targetRotate = 0;
        }
        // The float rotation is truncated to int; any value other than the four right angles
        // counts as index 0.
        switch (rotate) {
            case 0:
                cameraRotate = 0;
                break;
            case 90:
                cameraRotate = 1;
                break;
            case 180:
                cameraRotate = 2;
                break;
            case 270:
                cameraRotate = 3;
                break;
            default:
                cameraRotate = 0;
                break;
        }
        if (cameraRotate != orientationStatus) {
            // The offset is only logged.
            rotateOffset = targetRotate - rotate;
            cameraLayout.setRotation(targetRotate);
        }
        LogUtil.log("targetRotate====>" + rotateOffset + "   orientation===>" + orientation);
    }

    protected void setFullScreen() {
        // Below API 19 the window goes full screen and the decor view hides the status bar. From 19
        // the window goes full screen, and sticky immersive mode also hides the navigation bar.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
        }
    }

    public void initView() {

        // Tapping rl_camera switches between cameras in onClick.
        findViewById(R.id.rl_camera).setOnClickListener(this);

        cameraLayout = (RelativeLayout)findViewById(R.id.rl_camera);
        movieRecorderView = (MovieRecorderView) findViewById(R.id.movieRecorderView);
        recordLayout = (RelativeLayout) findViewById(R.id.rl_record);

        progressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        recordCenter = findViewById(R.id.record_center);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        bottomBackLayout = (RelativeLayout) findViewById(R.id.rl_bottom_back);
        chooseLayout = (RelativeLayout) findViewById(R.id.rl_choose);
        displayImage = (ImageView) findViewById(R.id.imv_display);
        videoView = (TextureVideoView) findViewById(R.id.video_view_display);

        bottomChooseLayout = (RelativeLayout) findViewById(R.id.rl_bottom_choose);
        chooseImage = (ImageView) findViewById(R.id.imv_choose);
        recordAgainImage = (ImageView) findViewById(R.id.imv_record_again);
        hintText = (TextView) findViewById(R.id.tv_hint);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        backLayout.setOnClickListener(this);
        bottomBackLayout.setOnClickListener(this);

        try {
            content = getIntent().getStringExtra("content");
        } catch (Exception e) {
            content = "";
        }

        // Used for the focus offset in onTouch and for the landscape video height in showVideo.
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        // 设置初始尺寸大小，按16:9比例适配屏幕
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) movieRecorderView.getLayoutParams();
        // Fits the recorder to 16:9. For 800x1280 the ratio is 1.6, so height = 800/9*16 = 1422.
        // For 1080x2340 the ratio is about 2.17, so width = 2340/16*9 = 1316. An exact match
        // changes neither dimension.
        float screenRatio = (float) ResourceUtils.getScreenHeight(this) / ResourceUtils.getScreenWidth((Context) this);
        if (1.7777778f > screenRatio) {
            params.height = (int) (ResourceUtils.getScreenWidth((Context) this) / 9.0f * 16);
        } else if (1.7777778f < screenRatio) {
            params.width = (int) (ResourceUtils.getScreenHeight(this) / 16.0f * 9);
        }
        movieRecorderView.setLayoutParams(params);
        // The touch listener is attached only after 700 ms, so touches before then do nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordLayout.setOnTouchListener(new RecordTouchListener());
            }
        }, 700);

        if (isRecordVideo) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    hintText.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            hintText.setVisibility(View.GONE);
        }

        movieRecorderView.setOnRecordProgressListener(new MovieRecorderView.OnRecordProgressListener() {
            @Override
            public void onRecordProgress(int maxProgress, int progress) {
                // Stores the latest progress and posts message 100 to the handler.
                recordProgress = progress;
                handler.sendEmptyMessage(100);
            }
        });
    }

    // 检查相机和录音权限
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; the screen only closes with a toast and never requests the
        // permissions itself.
        checkPermissions();
    }

    private void checkPermissions() {
        // Both camera and microphone are required; missing either one finishes the activity.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "视频录制和录音没有授权", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    // 重置数据
    private void resetRecord() {
        // Called after a too-short hold, on ACTION_CANCEL and on record-again. It deletes the
        // recorded file, restores the controls, stops the recorder and reopens the camera.
        LogUtil.log("resetData");

        if (movieRecorderView.getRecordFile() != null) {
            movieRecorderView.getRecordFile().delete(); // 删除录制的视频
        }

        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        backLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.VISIBLE);
        bottomBackLayout.setVisibility(View.VISIBLE);

        recordCenter.setScaleX(1f);
        recordCenter.setScaleY(1f);
        // Called after the file is deleted; the recorder is stopped whether or not it was running.
        movieRecorderView.stopRecord();
        canPublish = true;

        recordProgress = 0;
        cameraLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Undoes the disable from message 101, so the touch listener fires again.
        recordLayout.setEnabled(true);
        try {
            // An IOException from reopening the camera is only printed, which leaves the preview
            // closed.
            movieRecorderView.openCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 在activity不可见时，设置停止录制
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restoring canPublish lets the back buttons work after a recording is interrupted here.
        canPublish = true;
        movieRecorderView.stopRecord();
    }

    /**
     * Returns true when called within 1000 ms of the previous call. lastClickTime updates on every
     * call, so calls at 0, 800 and 1700 ms all return true after the first, and one at 2800 ms
     * returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops sensor callbacks that would otherwise touch views of a destroyed activity.
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_back:
                exitWithAnimation();
                break;
            case R.id.rl_back:
                exitWithAnimation();
                break;
            case R.id.rl_camera:
                movieRecorderView.switchCamera();
                break;
            case R.id.imv_choose:
                // A video is handed to startPublish. Otherwise the photo path is added to the
                // app-wide selected list, the publish screen opens without its photo picker, and
                // this screen closes.
                if (recordState == 123) {
                    startPublish(movieRecorderView.getRecordFile().getPath());
                } else {
                    MyApplication.getmSeletedImg().add(movieRecorderView.getPhotoFilePath());
                    Intent intent = new Intent(this, PaiPublishActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("need_start_photo_select_activity", false);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.imv_record_again:
                // Deletes the current result file and then its parent folder; File.delete on a
                // folder succeeds only when the folder is empty.
                if (recordState == 122) {
                    File file = new File(movieRecorderView.getPhotoFilePath());
                    if (file.exists()) {
                        File photoDir = file.getParentFile();
                        file.delete();
                        photoDir.delete();
                    }
                } else {
                    File file = movieRecorderView.getRecordFile();
                    if (file.exists()) {
                        File photoDir = file.getParentFile();
                        file.delete();
                        photoDir.delete();
                    }
                }
                // Resets the camera at once, then hides the preview and puts the buttons back at
                // the centre 400 ms later.
                resetRecord();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoView.isPlaying()) {
                            videoView.stop();
                        }
                        videoView.setVisibility(View.GONE);
                        displayImage.setVisibility(View.GONE);
                        chooseLayout.setVisibility(View.GONE);
                        chooseImage.setTranslationX(0);
                        recordAgainImage.setTranslationX(0);
                    }
                }, 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code startPublish uses; a 111 result is passed back to this screen's
        // caller.
        if (requestCode == 110) {
            if (resultCode == 111) {
                setResult(111);
                finish();
            }
        }
    }

    /**
     * Rounds dp times density to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    public static int dip2px(Context context, float f) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * f + 0.5f);
    }

    // 跳转到发布页面
    private void startPublish(String path) {
        // The orientation extra is 2 when the preview view is wider than tall, and 1 otherwise.
        // finish runs even when canPublish is false.
        if (canPublish) {
            Intent intent = new Intent(this, PaiPublishActivity.class);
            intent.putExtra("origin_path", path);
            if (videoView.getWidth() > videoView.getHeight()) {
                intent.putExtra("orientation", 2);
            } else {
                intent.putExtra("orientation", 1);
            }
            intent.putExtra("need_start_photo_select_activity", false);
            intent.putExtra("content", content);
            startActivityForResult(intent, 110);
        }
        finish();
    }

    /**
     * Handles the record button. Multi-touch focus, tap-for-photo, hold-to-record, slide-up zoom
     * and cancel all go through one onTouch.
     */
    class RecordTouchListener implements View.OnTouchListener, MovieRecorderView.OnTakePictureListener {

        private float downY;            // 按下时的y坐标
        private float lastY;            // 记录上一次触摸位置坐标
        private long downTime;          // 按下的时间
        /**
         * Held so a quick release or cancel can remove the pending recording start.
         */
        private Runnable touchRunnable; // 设置定时录制的线程

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 两个手指的时候对焦
            if (event.getAction() == 0x105) {
                // 0x105 is the action code for a second pointer going down (index 1 packed into
                // the high byte). Its coordinates are shifted by the layout's position plus
                // screenWidth/1.43 before focusing.
                movieRecorderView.focus(event.getX(1) + recordLayout.getX(), event.getY(1) +
                        screenWidth / 1.43f + recordLayout.getY());
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Blocks exits and publishing while the finger is down.
                canPublish = false;
                downY = event.getY();
                lastY = downY;

                downTime = System.currentTimeMillis();
                touchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startRecording();
                    }
                };
                // Recording starts only if the finger is still down 300 ms later and video mode is
                // on.
                if (isRecordVideo)
                    handler.postDelayed(touchRunnable, 300);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release within 300 ms counts as a tap: it takes a picture at the real display
                // size, including system bars from API 17, and removes the pending recording
                // start.
                if (System.currentTimeMillis() - downTime < 300) {
                    DisplayMetrics dm = new DisplayMetrics();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        getWindowManager().getDefaultDisplay().getRealMetrics(dm); // 浏览页面支持全屏的情况
                    } else {
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                    }

                    movieRecorderView.takePicture(dm.widthPixels, dm.heightPixels, this);
                    if (touchRunnable != null) {
                        handler.removeCallbacks(touchRunnable);
                    }
                } else {
                    if (isRecordVideo) {
                        // Recording starts 300 ms after the press, so its length is hold time
                        // minus 300. Held 2000 ms gives 1700 > 1500, which keeps the video; held
                        // 1700 ms gives 1400, which shows "too short" and deletes the file via
                        // resetRecord.
                        if (System.currentTimeMillis() - downTime - 300 > 1500) {
                            movieRecorderView.stopRecord();  // 停止录制
                            handler.sendEmptyMessage(101);
                        } else {
                            Toast.makeText(mContext, "时间太短", Toast.LENGTH_SHORT).show();
                            resetRecord();
                        }
                    }
                }
                // Clears the press state so the next gesture starts fresh.
                downTime = 0;
                canPublish = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 上滑超过50像素时缩放
                if (downY - event.getY() > 50) {
                    float percent;
                    if (lastY - event.getY() > 0) {
                        percent = 0.02f;
                    } else {
                        percent = -0.02f;
                    }
                    movieRecorderView.setZoom(percent);
                }
                lastY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                LogUtil.log("action cancel resetdata");
                // A cancelled gesture drops the pending start and discards any partial recording.
                if (touchRunnable != null) {
                    handler.removeCallbacks(touchRunnable);
                }
                resetRecord();
            }
            // Consuming every event keeps the MOVE and UP events coming to this listener.
            return true;
        }

        @Override
        public void onPictureTaken(final Bitmap bitmap) {
            // UI changes are posted to the main thread, whatever thread delivers the bitmap.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordState = 122;
                    showImage(bitmap);
                    showChooseButtons();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Goes through the same canPublish-guarded exit as the back buttons before the
                // default key handling runs.
                exitWithAnimation();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitWithAnimation() {
        if (canPublish) {
            // The camera is released before finishing, and the screen slides out toward the top.
            movieRecorderView.releaseCamera();
            finish();
            this.overridePendingTransition(0, R.anim.slide_out_top);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, for example going to the home screen, closes it instead of keeping
        // it in the back stack.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Hides the camera-switch and back controls while recording. The finish callback posts the
     * same message 101 as a long release does.
     */
    private void startRecording() {
        LogUtil.log("开始录制========>");
        cameraLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);
        movieRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
            @Override
            public void onRecordFinish() {
                handler.sendEmptyMessage(101);
            }
        });
        startScaleAnimation();
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        // Max time is in seconds. With 10 s the bar max is 10000 and the animator runs 0 to 10000
        // linearly over 10000 ms, one unit per millisecond.
        progressBar.setMax(movieRecorderView.getRecordMaxTime() * 1000);
        progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", 0, movieRecorderView.getRecordMaxTime() * 1000)
                .setDuration(movieRecorderView.getRecordMaxTime() * 1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                progressBar.setProgress((int) animatedValue);
            }
        });
    }

    private void startScaleAnimation() {
        // Shrinks the centre from 1 to 0.5 over 600 ms; the listener copies each animated value to
        // both scaleX and scaleY.
        scaleAnimator = ObjectAnimator.ofFloat(recordCenter, "scale", 1f, 0.5f).setDuration(600);
        scaleAnimator.start();
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                recordCenter.setScaleX(animatedValue);
                recordCenter.setScaleY(animatedValue);
            }
        });
    }

    private void showImage(Bitmap bitmap) {
        chooseLayout.setVisibility(View.VISIBLE);
        displayImage.setVisibility(View.VISIBLE);
        // The empty listener makes the image consume clicks, so taps on it do nothing.
        displayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        displayImage.setImageBitmap(bitmap);

        // Slides the result buttons out and connects their clicks to onClick.
        showChooseButtons();
    }

    private void showVideo(final String path) {
        chooseLayout.setVisibility(View.VISIBLE);
        // The old player view is replaced by a new one at index 0, so it sits behind the buttons
        // in chooseLayout.
        chooseLayout.removeView(videoView);
        videoView = new TextureVideoView(mContext);
        chooseLayout.addView(videoView, 0);

        recordLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);

        showChooseButtons();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // When the recorder reports 33, the preview spans the screen width with a 16:9 height,
        // centred; 1080 px gives 607 px. Otherwise it uses the same 16:9 fitting as the recorder
        // in initView.
        if (movieRecorderView.getmCurrentOrientation() == 33) {
            params.width = ResourceUtils.getScreenWidth(mContext);
            params.height = (int) (screenWidth * 9f / 16);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            if (1.7777778f > (float) ResourceUtils.getScreenHeight(this) / ResourceUtils.getScreenWidth((Context) this)) {
                params.height = (int) (ResourceUtils.getScreenWidth((Context) this) / 9.0f * 16);
            } else if (1.7777778f < (float) ResourceUtils.getScreenHeight(this) / ResourceUtils.getScreenWidth((Context) this)) {
                params.width = (int) (ResourceUtils.getScreenHeight(this) / 16.0f * 9);
            }
        }
        videoView.setLayoutParams(params);

        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        // Playback of the recorded path starts 500 ms after the layout change, with the view made
        // visible at the same time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoPath(path);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        }, 500);
    }

    private void showChooseButtons() {
        animateButtons();
        chooseImage.setOnClickListener(this);
        recordAgainImage.setOnClickListener(RecordVideoActivity.this);
    }

    private void animateButtons() {
        // Each button slides a quarter of the screen width from the centre over 300 ms: on a 1080
        // px screen, record-again moves 270 px left and choose moves 270 px right.
        float final_distance = ResourceUtils.getScreenWidth((Context) RecordVideoActivity.this) / 4.0f;
        ObjectAnimator againAnimator = ObjectAnimator.ofFloat(recordAgainImage, "translationX", 0, -final_distance).setDuration(300);
        againAnimator.start();

        ObjectAnimator chooseAnimator = ObjectAnimator.ofFloat(chooseImage, "translationX", 0, final_distance).setDuration(300);
        chooseAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, without the canPublish check, the camera release or the slide-out
        // animation that exitWithAnimation uses.
        finish();
    }
}
