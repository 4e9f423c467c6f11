package com.pelmevex.app130937.base;

import com.cyrofen.base.BaseFragment;

/**
 * The base of the older list pages: BaseFragment's layout, bindings and loading layer, with the
 * steps those pages override, run in this order once the view exists: registerBus, initView,
 * initViews, initFragment, initData, onLazyInit.
 */
public abstract class BaseFragment2 extends BaseFragment {

    @Override
    public void init() {
        registerBus();
        initView();
        initViews();
        initFragment();
        initData();
        onLazyInit();
    }

    protected void registerBus() {
    }

    public void initView() {
    }

    protected void initViews() {
    }

    public void initFragment() {
    }

    protected void initData() {
    }

    protected void onLazyInit() {
    }
}
