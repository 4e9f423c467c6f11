package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The moments of the people the user follows. Minimal screen: its own job fills it in. */
public class PaiFriendActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend);
        setTitle(R.string.nav_pai_friend_title);
    }
}
