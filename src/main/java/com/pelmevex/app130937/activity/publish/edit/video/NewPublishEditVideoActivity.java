/*
 * Screen for editing a recorded video before publishing. init binds the views, reads the source
 * path from the intent, and creates a presenter with the GL surface and this activity as its view.
 * Clicks and lifecycle events go to the presenter. The presenter calls back through the view
 * interface to show progress, open the filter and cover bottom sheets, show filter names, and set
 * up touch handling. The overlay controls are hidden while a sheet is open and restored when it is
 * dismissed.
 */
package com.pelmevex.app130937.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app130937.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.pelmevex.app130937.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.wangjing.utilslibrary.ImmersiveUtils;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.ScreenUtils;

import contract.EditVideoContract;
import gesture.FilterGestureDetector;
import presenter.EditVideoPresenter;

public class NewPublishEditVideoActivity extends BaseActivity implements EditVideoContract.EditVideoView, View.OnClickListener {

    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;

    /**
     * Created in detectFilterGesture and used by the touch listener set in dispatchTouchEvent. If
     * a touch arrives before detectFilterGesture has run, that listener throws a
     * NullPointerException.
     */
    public FilterGestureDetector gestureDetector;                   //手势监听

    public ProgressDialog progressDialog;

    public ChooseFilterBottomSheetDialog filterDialog;

    public SelectCoverBottomSheetDialog coverDialog;

    public EditVideoContract.Presenter presenter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_video);
        ImmersiveUtils.setImmersive(this);
        ButterKnife.bind(this);
        String videoOriginPath = getIntent().getStringExtra("video_origin_path");
        // ButterKnife.bind runs before this line, so getSurface already returns the bound surface
        // when the presenter is created and started.
        presenter = new EditVideoPresenter(this, this, videoOriginPath);
        presenter.start();
        adjustSurfaceAspect(glSurfaceView);
        initListener();

        // When the pl_basic flag resource is true, the filter entry is hidden. setAllLayoutVisible
        // checks the same flag so it never shows the entry again.
        if (DimenUtils.getBoolean(R.bool.pl_basic)) {
            llFilter.setVisibility(View.GONE);
        }
    }

    public final void initListener() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        ImmersiveUtils.setImmersive(this);
        // Each lifecycle call is forwarded to the presenter before the superclass version runs,
        // here and in onPause.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the back button in onClick: it releases the presenter and
        // finishes, without calling super.onBackPressed.
        presenter.release();
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation bar again on every focus change, for example after a dialog closes.
        ImmersiveUtils.hideNavigationBar(getWindow());
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                presenter.release();
                finish();
                break;
            case R.id.ll_filter:
                presenter.onFilterClick();
                break;
            case R.id.ll_cover:
                presenter.onCoverClick();
                break;
            case R.id.btn_next_step:
                presenter.nextStep(this);
                break;
        }
    }

    @Override
    public void detectFilterGesture() {
        gestureDetector = new FilterGestureDetector(this);
        gestureDetector.setOnFilterGestureListener(new FilterGestureDetector.OnFilterGestureListener() {
            @Override
            public void onFilterGesture(int direction) {
                presenter.switchFilter(direction);
            }
        });
    }

    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, so the surface's click handling runs only
                // through this explicit performClick on ACTION_UP. All events, including that one,
                // also go to the gesture detector.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    glSurfaceView.performClick();
                }
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Sizes the surface to a 9:16 portrait ratio (height over width is 1024/576, about 1.778),
     * filling one screen side and overflowing the other. On a 1080x2340 screen (2.167) the height
     * is 2340 and the width is about 1316. On a 1200x1920 screen (1.6) the width is 1200 and the
     * height about 2133.
     */
    public final void adjustSurfaceAspect(GLSurfaceView glSurfaceView) {
        Pair<Integer, Integer> pair = ScreenUtils.getScreenSize(this);
        int deviceWidth = pair.first;
        int deviceHeight = pair.second;

        float deviceAspectRatio = (float) deviceHeight / deviceWidth;
        float videoAspectRatio = (float) 1024 / 576;

        // The cast assumes the surface's parent is a ConstraintLayout; any other parent makes it
        // throw ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) glSurfaceView.getLayoutParams();
        if (deviceAspectRatio >= videoAspectRatio) {    // 预览界面较“瘦高”，需要填充高度，且短边居中
            lp.width = (int) (deviceHeight / videoAspectRatio);
            lp.height = deviceHeight;
        } else {                                        // 预览界面较“矮胖”，需要填充宽度，且短边居中，使视频保持原比例
            lp.width = deviceWidth;
            lp.height = (int) (deviceWidth * videoAspectRatio);
        }
        glSurfaceView.setLayoutParams(lp);
    }

    @Override
    public void showProgress(String msg) {
        // Posted to the UI thread so the presenter can call it from any thread. One dialog is
        // created the first time and then reused, with its message replaced on each call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(msg);
                progressDialog.show();
                ImmersiveUtils.setDialogImmersive(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        // Does nothing if showProgress has never created the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows or hides the back, cover, filter and next controls together. The filter entry is shown
     * again only when pl_basic is false.
     */
    public final void setAllLayoutVisible(boolean visible) {
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            if (!DimenUtils.getBoolean(R.bool.pl_basic)) {
                llFilter.setVisibility(View.VISIBLE);
            }
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] builtinFilters, String filterName) {
        // The dialog is built once with the array from the first call. Later calls only update the
        // selected filter name, so a different array passed later is ignored.
        if (filterDialog == null) {
            filterDialog = new ChooseFilterBottomSheetDialog(mContext, builtinFilters, filterName);
            filterDialog.setOnFilterSelectListener(new ChooseFilterBottomSheetDialog.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(int pos, String filterName) {
                    showFilterDesc(filterName);
                    presenter.applyFilter(filterName);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                }
            });
        } else {
            filterDialog.setCurrentFilter(filterName);
        }
        // The controls are hidden before the sheet opens, and the dismiss listener set above shows
        // them again.
        setAllLayoutVisible(false);
        filterDialog.show();
    }

    @Override
    public void showCoverBottomSheet(String videoOriginPath, long startTime, long lastFrameTime) {
        // The video path and times are passed in only when the dialog is created. Later calls
        // reopen the existing sheet and ignore new values.
        if (coverDialog == null) {
            coverDialog = new SelectCoverBottomSheetDialog(mContext);
            coverDialog.setOnCoverSelectListener(new SelectCoverBottomSheetDialog.OnCoverSelectListener() {
                @Override
                public void onPositionSelected(int pos) {
                    presenter.onCoverPositionSelected(pos);
                }

                @Override
                public void onCoverModeChanged(int coverMode) {
                    presenter.onCoverModeChanged(coverMode);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The controls come back first, and then the presenter is told the cover sheet
                    // has closed.
                    setAllLayoutVisible(true);
                    presenter.onCoverDialogDismiss();
                }
            });
            coverDialog.setVideoInfo(videoOriginPath, startTime, lastFrameTime);
        }
        setAllLayoutVisible(false);
        coverDialog.show();
    }

    @Override
    public void showFilterDesc(String filterName) {
        tvFilterDesc.setText(CameraConfig.getFilterDisplayName(filterName));
        tvFilterDesc.setAlpha(1.0f);
        // Each call resets the label to full opacity, then fades it out over 400 ms after an 800
        // ms delay.
        tvFilterDesc.animate().alpha(0.0f).setStartDelay(800).setDuration(400).start();
    }
}
