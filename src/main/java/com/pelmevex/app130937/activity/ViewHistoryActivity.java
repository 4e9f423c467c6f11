package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The user's browsing history, opened from ContentInteractionActivity. Minimal screen: its own job fills it in. */
public class ViewHistoryActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.my_view_history_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText(R.string.my_view_history_title);
    }
}
