package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A topic (tag) and its posts (extras tag_id, type). Minimal screen: its own job fills it in. */
public class TagDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        setTitle(R.string.nav_tag_detail_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("tag_id " + getIntent().getStringExtra("tag_id") + "\n" + "type " + getIntent().getStringExtra("type"));
    }
}
