package com.pelmevex.app130937.activity.My.myFriends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/**
 * The user's friends, follows and fans (extra toFans: open on the fans, MyFansFragment). The follow
 * list has no page in the first commit. Minimal screen for the follows.
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        TextView content = findViewById(R.id.tv_content);
        if (getIntent().getBooleanExtra("toFans", false)) {
            setTitle(R.string.my_fans_title);
            content.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_fans, new MyFansFragment()).commit();
            }
        } else {
            setTitle(R.string.nav_my_friend_title);
            content.setText("toFans " + getIntent().getBooleanExtra("toFans", false));
        }
    }
}
