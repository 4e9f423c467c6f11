package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A grid of videos from the content service. Minimal screen: its own job fills it in. */
public class PangolinGridVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_grid_video);
        setTitle(R.string.nav_pangolin_grid_video_title);
    }
}
