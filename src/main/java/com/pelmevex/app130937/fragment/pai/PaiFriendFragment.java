package com.pelmevex.app130937.fragment.pai;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The make-friends tab (module type make_friend): the module's name above the recommended-people grid. */
public class PaiFriendFragment extends ModuleTabFragment {

    public PaiFriendRecommendFragment recommendFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void initPage() {
        recommendFragment = new PaiFriendRecommendFragment();
        // the tab is shown when it is made: the grid loads at once
        recommendFragment.setLazyEnabled(false);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, recommendFragment).commitAllowingStateLoss();
    }
}
