package com.pelmevex.app130937.fragment;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The short-video tab (module type tiny_video). Minimal tab page: shows its module; its own job fills it in. */
public class ShortVideoFragment extends ModuleTabFragment {

    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
