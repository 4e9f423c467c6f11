package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.pai.NewDetailVideoFragment;

/**
 * Short videos paged from a first one (extras mode, first_target_type, first_target_id,
 * first_relate_id, mCursor, SCENARIO): the swipe pages of NewDetailVideoFragment, handed those extras.
 */
public class VideoDetailActivity extends BaseActivity {
    public NewDetailVideoFragment videoFragment;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_video_detail);
        videoFragment = (NewDetailVideoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video_detail);
        if (videoFragment == null) {
            videoFragment = NewDetailVideoFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_video_detail, videoFragment).commitNow();
        }
    }
}
