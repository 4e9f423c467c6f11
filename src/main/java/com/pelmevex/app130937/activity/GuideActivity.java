package com.pelmevex.app130937.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.guide.GuideAdapter;

/** The one-time guide of a first start: its pages (GuideAdapter); the last page leads to MainTabActivity. */
public class GuideActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
    }
}
