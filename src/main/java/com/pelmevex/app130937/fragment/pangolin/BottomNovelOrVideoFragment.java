package com.pelmevex.app130937.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The novel or video tab of the cloud content (module type cloud). Minimal tab page: shows its module; its own job fills it in. */
public class BottomNovelOrVideoFragment extends ModuleTabFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
