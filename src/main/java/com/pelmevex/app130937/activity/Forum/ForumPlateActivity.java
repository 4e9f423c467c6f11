package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.forum.ForumPlateFragment;

/** A board's page (extras fid, FNAME: its name): the board fragment, with its own bar and publish button. */
public class ForumPlateActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_forum_plate,
                    ForumPlateFragment.newInstance(getIntent().getStringExtra("fid"), false, getIntent().getStringExtra("FNAME"))).commit();
        }
    }
}
