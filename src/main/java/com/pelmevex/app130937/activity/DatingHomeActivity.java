/*
 * Opens the dating profile of the user in the user_id extra inside a DataListFragment, with a back
 * button that closes the screen.
 */
package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.person.DataListFragment;

/**
 * A user's dating profile (extra user_id, the meetprofile link and the dating lists): the user's
 * dating data (DataListFragment, user/jiaoyou-info) under the title.
 */
public class DatingHomeActivity extends BaseActivity {

    public int userId;
    public DataListFragment dataFragment;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_home);
        setTitle(R.string.nav_dating_home_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.nav_dating_home_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // A missing extra or text that isn't a number throws NumberFormatException. So "42"
            // gives 42, while "abc" or no extra gives 0.
            userId = Integer.parseInt(getIntent().getStringExtra("user_id"));
        } catch (NumberFormatException e) {
            userId = 0;
        }
        // The fragment is built after the id is parsed, so it gets 0 in place of a bad id.
        dataFragment = DataListFragment.newInstance(userId);
        loadRootFragment(R.id.fl_container, dataFragment);
    }
}
