package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Full-screen short videos from the content service. Minimal screen: its own job fills it in. */
public class PangolinFullVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_full_video);
        setTitle(R.string.nav_pangolin_full_video_title);
    }
}
