package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Novels from the content service. Minimal screen: its own job fills it in. */
public class NovelActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        setTitle(R.string.nav_novel_title);
    }
}
