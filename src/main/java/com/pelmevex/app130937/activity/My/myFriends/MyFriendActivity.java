package com.pelmevex.app130937.activity.My.myFriends;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The user's friends, follows and fans (extra toFans: open on the fans). Minimal screen: its own job fills it in. */
public class MyFriendActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        setTitle(R.string.nav_my_friend_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("toFans " + getIntent().getBooleanExtra("toFans", false));
    }
}
