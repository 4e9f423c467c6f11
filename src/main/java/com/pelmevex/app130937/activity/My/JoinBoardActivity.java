package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The boards a user joined (extra uid). Minimal screen: its own job fills it in. */
public class JoinBoardActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        setTitle(R.string.nav_join_board_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("uid " + getIntent().getStringExtra("uid"));
    }
}
