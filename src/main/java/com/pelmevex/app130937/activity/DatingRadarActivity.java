package com.pelmevex.app130937.activity;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Dating radar: people to meet nearby. Minimal screen: its own job fills it in. */
public class DatingRadarActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_radar);
        setTitle(R.string.nav_dating_radar_title);
    }
}
