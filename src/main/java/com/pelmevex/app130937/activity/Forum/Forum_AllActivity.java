package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** All boards (extra pagettitle: the page title). Minimal screen: its own job fills it in. */
public class Forum_AllActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        String pageTitle = getIntent().getStringExtra("pagettitle");
        if (TextUtils.isEmpty(pageTitle)) {
            setTitle(R.string.nav_forum_all_title);
        } else {
            setTitle(pageTitle);
        }
    }
}
