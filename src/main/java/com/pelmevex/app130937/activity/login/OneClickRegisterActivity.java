package com.pelmevex.app130937.activity.login;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Registration with the phone's own number. Minimal screen: its own job fills it in. */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click_register);
        setTitle(R.string.nav_one_click_register_title);
    }
}
