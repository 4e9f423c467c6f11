/*
 * Sets up the app's camera screen. It loads the activity_new_camera layout, calls
 * ButterKnife.bind, and then wires three controls. The back area closes the screen. The filter
 * entry shows or hides the filter row, and choosing a filter in that row sets it on the recorder
 * and shows its display name. The record button asks the recorder to begin a section and shows a
 * hint string when it refuses.
 */
package com.pelmevex.app130937.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.CameraConfig;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.pelmevex.app130937.wedgit.camera.RecordButton;
import com.pelmevex.app130937.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app130937.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app130937.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app130937.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;

/**
 * The app's own camera, as its binding lays it out: the preview, the bar of settings (switch
 * camera, beauty, filter, timer, flash), the filter row, the speeds, the record button with the
 * sections' bar, and the album entry. The camera is a device (the short-video recorder is a
 * stand-in): a filter is chosen and shown, but recording says there is no camera.
 */
public class NewCameraActivity extends BaseActivity {

    /**
     * The fields name the layout's views; init uses rlBack, llFilter, recyclerViewFilter,
     * tvFilterDesc, recordButton and tvRecordHint.
     */
    ConstraintLayout clRoot;
    UnClickGLSurfaceView glSurfaceView;
    RelativeLayout rlBack;
    LinearLayout llSwitchCamera;
    ImageView imvCameraBeauty;
    TextView tvCameraBeauty;
    LinearLayout llBeauty;
    LinearLayout llFilter;
    LinearLayout llClock;
    ImageView imvCameraFlash;
    LinearLayout llFlash;
    LinearLayout llCameraParam;
    TextView tvClock;
    TextView tvFilterDesc;
    SingleLoopWrapContentRecyclerView recyclerViewFilter;
    Button btnSpeedVerySlow;
    Button btnSpeedSlow;
    Button btnSpeedStandard;
    Button btnSpeedFast;
    Button btnSpeedVeryFast;
    RecordButton recordButton;
    LinearLayout llSpeed;
    SectionProgressBar sectionProgressBar;
    ImageView imvDeleteSection;
    ImageView imvNextStep;
    TextView tvRecordHint;
    TextSwitchWheelView switchWheelView;
    View wheelIndicator;
    LinearLayout llAlbum;
    ImageView imvAlbum;
    ViewStub viewStubFilter;
    ViewStub viewStubBrightness;

    /**
     * One recorder per screen: the filter list is read from it and the chosen filter and each
     * section request go back to it.
     */
    private final PLShortVideoRecorder recorder = new PLShortVideoRecorder();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout is set before bind and before any listener is attached to the fields.
        setContentView(R.layout.activity_new_camera);
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so the listener can read it; the adapter's position indexes this same array, so
        // the adapter must be built from it.
        final PLBuiltinFilter[] filters = recorder.getBuiltinFilterList();
        SingleFilterDisplayAdapter adapter = new SingleFilterDisplayAdapter(this, filters);
        adapter.setListener(new SingleFilterDisplayAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int position) {
                // The filter's name serves twice: as the key the recorder takes, and as the key
                // for CameraConfig's display name.
                recorder.setBuiltinFilter(filters[position].getName());
                tvFilterDesc.setText(CameraConfig.getFilterDisplayName(filters[position].getName()));
            }
        });
        recyclerViewFilter.setAdapter(adapter);
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the row: a visible row becomes GONE, and any other state becomes
                // VISIBLE.
                recyclerViewFilter.setVisibility(recyclerViewFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When beginSection returns false the hint says there is no camera; when it
                // returns true nothing changes here.
                if (!recorder.beginSection()) {
                    tvRecordHint.setText(R.string.pai_record_no_camera);
                }
            }
        });
    }
}
