package com.pelmevex.app130937.base;

import android.os.Bundle;
import android.view.View;

import common.module.core.scroll.ScrollHelper;

/**
 * Home fragment that also receives ScrollHelper callbacks; initView (a page reads its arguments
 * there) runs before init.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollHelper.Callback {

    public void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        super.onViewCreated(view, savedInstanceState);
    }
}
