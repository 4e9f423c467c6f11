package com.pelmevex.app130937.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The branch list tab (module type tribe, not a branch member). Minimal tab page: shows its module; its own job fills it in. */
public class ZhiBuListFragment extends ModuleTabFragment {

    public static ZhiBuListFragment newInstance(boolean isInMainTab) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(bundle);
        return fragment;
    }
}
