package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The novels the user read. Minimal screen: its own job fills it in. */
public class NovelReadRecordActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_read_record);
        setTitle(R.string.nav_novel_read_record_title);
    }
}
