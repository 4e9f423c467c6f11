package com.pelmevex.app130937.fragment.packet;

import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.R;

/**
 * The red packet list's first tab: the packets of the site's activities. Minimal tab page: its
 * own job fills it in.
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_packet_activities;
    }

    @Override
    public void init() {
    }
}
