/*
 * Lazy-loading base for home pages that take HomeScrollHelper callbacks. It re-declares the data
 * hooks as abstract and retains the instance once its activity is created.
 */
package com.pelmevex.app130937.base;

import android.os.Bundle;

import common.module.core.home.HomeScrollHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HomeScrollHelper.Callback {
    @Override
    public abstract void refreshData();

    @Override
    public abstract void loadData();

    public abstract void initPage();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }
}
