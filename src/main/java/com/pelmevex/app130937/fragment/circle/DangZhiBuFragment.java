package com.pelmevex.app130937.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The own branch tab of a branch member (module type tribe). Minimal tab page: shows its module; its own job fills it in. */
public class DangZhiBuFragment extends ModuleTabFragment {

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Opens the tab on the given thread (tid). */
    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean isInMainTab) {
        DangZhiBuFragment fragment = newInstance(isInMainTab);
        fragment.getArguments().putInt("tid", tid);
        return fragment;
    }
}
