package com.pelmevex.app130937.activity.My;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The users this user blocked. Minimal screen: its own job fills it in. */
public class BlackListActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
        setTitle(R.string.nav_black_list_title);
    }
}
