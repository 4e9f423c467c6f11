package com.pelmevex.app130937.base;

import android.os.Bundle;

import com.cyrofen.base.BaseFragment;

/**
 * fragment 懒加载 <br/>
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean skipFirstResume = true;

    public boolean firstVisibleChange = true;
    private boolean firstHiddenChange = true;

    private boolean loaded;

    private boolean lazyLoadEnabled = true;

    /**
     * 页面数据是否已过期、脏数据
     */
    public boolean dataStale = false;

    public abstract void lazyLoad();

    /**
     * The first call only marks loaded; lazyLoad runs from the second call on, and only while
     * attached and enabled. onActivityCreated and the first visible hint each call this, so the
     * page loads once it has been both created and first shown, in either order.
     */
    public synchronized void tryLazyLoad() {
        if (loaded) {
            if (getActivity() == null) {
                return;
            }
            if (lazyLoadEnabled) {
                dataStale = false;
                // 懒加载代码块
                lazyLoad();
            }
        } else {
            loaded = true;
        }
    }

    /** Called when the host's tab for this page is tapped again: back to the top and reload. */
    public void scrollToTopAndRefresh() {
    }

    /** Called when the host asks the page to reload its data. */
    public void refresh() {
    }

    /** Loads the page's data; pages with data override it. */
    public void loadData() {
    }

    /** Reloads the page's data from the start; pages with data override it. */
    public void refreshData() {
    }

    /** Called when the host asks the page to reload with its pull-to-refresh shown. */
    public void autoRefresh() {
    }

    public void setLazyEnabled(boolean b) {
        lazyLoadEnabled = b;
    }

    public void onFirstHidden() {
    }

    /** Marks the page's data as changed elsewhere; a page that lists it reloads on refreshIfNeeded. */
    public void markNeedRefresh() {
    }

    /** Reloads the page when markNeedRefresh was called since its last load. */
    public void refreshIfNeeded() {
    }

    public void onShown() {
        // 非首次显示一次
    }


    public void onHidden() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLazyLoad();
        // With lazy loading disabled, the page loads as soon as the activity is created.
        if (!lazyLoadEnabled) {
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onHidden();// 暂停
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, because the first show goes through the lazy-load path
        // instead.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            // onresume 可见状态下，onShow
            onShown();
        }
        dataStale = false;
    }

    @Override
    public void onDestroy() {
        // Resets every flag, so a recreated fragment takes the first-show path again and its data
        // counts as stale.
        super.onDestroy();
        skipFirstResume = true;
        firstVisibleChange = true;
        loaded = false;
        firstHiddenChange = true;
        dataStale = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleChange) {
                firstVisibleChange = false;
                tryLazyLoad();
            } else {
                onShown();
            }
        } else {
            // The first hidden hint goes to onFirstHidden instead of onHidden.
            if (firstHiddenChange) {
                firstHiddenChange = false;
                onFirstHidden();
                return;
            }
            onHidden();
        }
    }
}
