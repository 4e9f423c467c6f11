package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Short videos paged from a first one (extras mode, first_target_type, first_target_id, first_relate_id, mCursor, SCENARIO). Minimal screen: its own job fills it in. */
public class VideoDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);
        setTitle(R.string.nav_video_detail_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("mode " + getIntent().getIntExtra("mode", 0) + "\n" + "first_target_type " + getIntent().getIntExtra("first_target_type", 0) + "\n" + "first_target_id " + getIntent().getExtras().get("first_target_id") + "\n" + "first_relate_id " + getIntent().getIntExtra("first_relate_id", 0) + "\n" + "mCursor " + getIntent().getStringExtra("mCursor") + "\n" + "SCENARIO " + getIntent().getStringExtra("SCENARIO"));
    }
}
