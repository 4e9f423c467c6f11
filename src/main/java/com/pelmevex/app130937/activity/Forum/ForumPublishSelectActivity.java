package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Picks the board to post in (extra sid: the topic the post is for). Minimal screen: its own job fills it in. */
public class ForumPublishSelectActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish_select);
        setTitle(R.string.nav_forum_publish_select_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("sid " + getIntent().getIntExtra("sid", 0));
    }
}
