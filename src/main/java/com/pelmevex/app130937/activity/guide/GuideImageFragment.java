package com.pelmevex.app130937.activity.guide;

import com.pelmevex.app130937.R;
import com.cyrofen.base.BaseFragment;

/**
 * Static guide page: all content comes from its layout, so init does nothing.
 */
public class GuideImageFragment extends BaseFragment {
    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_image;
    }
}
