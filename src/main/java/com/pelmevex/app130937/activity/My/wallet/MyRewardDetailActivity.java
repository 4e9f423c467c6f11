/*
 * Hosts MyRewardGoldFragment in fl_container below a back toolbar whose title is a fixed literal
 * rather than a string resource; every record shown comes from that fragment.
 */
package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.my.MyRewardGoldFragment;

/** The list of the user's rewards (opened from the wallet detail): MyRewardGoldFragment's records. */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_reward_detail);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), "打赏明细");
        loadRootFragment(R.id.fl_container, new MyRewardGoldFragment());
    }
}
