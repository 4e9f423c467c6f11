package com.pelmevex.app130937.activity;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Meeting new friends. Minimal screen: its own job fills it in. */
public class NewFriendMeetActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_friend_meet);
        setTitle(R.string.nav_new_friend_meet_title);
    }
}
