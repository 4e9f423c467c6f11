/*
 * Hosts a ChannelFragment in the fl_channel container. The fragment gets a copy of the launching
 * intent's extras, or an empty bundle when there are none, and its lazy loading is turned off.
 */
package com.pelmevex.app130937.activity;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;

/** A channel page (extra cid: the channel): the channel's ChannelFragment, with a back. */
public class ChannelActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel_page);
        setTitle(R.string.nav_channel_title);
        // Only on first creation: after a recreate the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            ChannelFragment fragment = ChannelFragment.newInstance(bundle, true);
            fragment.setLazyEnabled(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_channel, fragment).commit();
        }
    }
}
