package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Picks the board and category of a new post (extras fid, fname: a board chosen before). Minimal screen: its own job fills it in. */
public class SelectTypeActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        setTitle(R.string.nav_select_type_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("fid " + getIntent().getStringExtra("fid") + "\n" + "fname " + getIntent().getStringExtra("fname"));
    }
}
