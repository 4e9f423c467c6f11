package com.pelmevex.app130937.fragment;

import android.os.Bundle;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.pai.NewDetailVideoFragment;

/**
 * The short-video tab (module type tiny_video): the swipe short-video pages (NewDetailVideoFragment)
 * from the newest video, inside the main screen. Argument type: where the page shows (StaticUtil).
 */
public class ShortVideoFragment extends ModuleTabFragment {
    public NewDetailVideoFragment videoFragment;

    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {
        barView = mRootView;
        if (videoFragment == null) {
            videoFragment = NewDetailVideoFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().add(R.id.fl_short_video, videoFragment).commitNow();
        }
    }

    /** The pages show videos, not the module's title. */
    @Override
    public void bindModule(Module module) {
    }
}
