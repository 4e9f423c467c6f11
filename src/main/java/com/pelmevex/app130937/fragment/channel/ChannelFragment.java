package com.pelmevex.app130937.fragment.channel;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** A channel tab (module types channel, find, my, dynamic, quanzi, community; the bundle'\''s cid picks which). Minimal tab page: shows its module; its own job fills it in. */
public class ChannelFragment extends ModuleTabFragment {

    public static ChannelFragment newInstanceByChannelId(String channelId, boolean isInMainTab, String title, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putBoolean("isInMaintab", isInMainTab);
        bundle.putString("title", title);
        bundle.putBoolean("showBack", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChannelFragment newInstance(Bundle bundle, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        bundle.putBoolean("showBack", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }
}
