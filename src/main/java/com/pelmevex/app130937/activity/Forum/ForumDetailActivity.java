package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A board's details (extras fid, title), opened from the head of its thread list. Minimal screen: the first commit tells no more of it. */
public class ForumDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        setTitle(getIntent().getStringExtra("title"));
        TextView content = findViewById(R.id.tv_content);
        content.setText("fid " + getIntent().getStringExtra("fid"));
    }
}
