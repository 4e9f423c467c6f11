package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The hot posts. Minimal screen: its own job fills it in. */
public class HomeHotActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setTitle(R.string.nav_home_hot_title);
    }
}
