package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A channel page (extra cid: the channel). Minimal screen: its own job fills it in. */
public class ChannelActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.nav_channel_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("cid " + getIntent().getStringExtra("cid"));
    }
}
