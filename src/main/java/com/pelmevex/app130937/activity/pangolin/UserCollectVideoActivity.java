package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The videos the user collected. Minimal screen: its own job fills it in. */
public class UserCollectVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_collect_video);
        setTitle(R.string.nav_user_collect_video_title);
    }
}
