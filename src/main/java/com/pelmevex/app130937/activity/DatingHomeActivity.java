package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A user's dating profile (extra user_id). Minimal screen: its own job fills it in. */
public class DatingHomeActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_home);
        setTitle(R.string.nav_dating_home_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("user_id " + getIntent().getStringExtra("user_id"));
    }
}
