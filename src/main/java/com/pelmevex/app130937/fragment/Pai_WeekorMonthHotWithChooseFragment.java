package com.pelmevex.app130937.fragment;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The weekly or monthly hot Pai tab (module type paihot). Minimal tab page: shows its module; its own job fills it in. */
public class Pai_WeekorMonthHotWithChooseFragment extends ModuleTabFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hot_type", hotType);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
