package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Cloud games (extras history: 1 the games played, show_type: the list's kind). Minimal screen: its own job fills it in. */
public class CloudGameActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cloud_game);
        setTitle(R.string.nav_cloud_game_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("history " + getIntent().getIntExtra("history", 0) + "\n" + "show_type " + getIntent().getIntExtra("show_type", 0));
    }
}
