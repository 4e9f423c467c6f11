/*
 * A paging banner built on `AutoViewPager`. `setData` installs a `BannerAdapter` over a copy of
 * the items. It also registers a lifecycle observer that calls `stop` on pause or destroy, and
 * calls `start` on resume only while the `looping` flag is set. `startLoop`/`stopLoop` set that
 * flag and start or stop turning. The observer is added again on attach and removed on detach, so
 * a detached banner gets no lifecycle events. The `setCurrentItem` override sends any index past
 * the last page back to 0.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app130937.wedgit.autoviewpager.AutoViewPager;
import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per item, each inflated from the given layout and filled by the binder.
 * While it loops it turns to the next page every few seconds and from the last back to the first;
 * the loop rests while the owner's lifecycle is paused.
 */
public class BannerViewPager extends AutoViewPager {

    /**
     * Called once for each page as it is created, with the inflated view, its item and its
     * position.
     */
    public interface OnBindView<T> {
        void onBind(View view, T item, int position);
    }

    /**
     * Records whether `startLoop` was called. A pause calls `stop` without clearing it, so resume
     * knows to restart.
     */
    private boolean looping;
    private Lifecycle lifecycle;
    private LifecycleEventObserver lifecycleObserver;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any observer left on an earlier lifecycle is removed before the new one is kept, so an old
     * owner no longer drives this banner. The item list is copied, so later changes to the
     * caller's list do not change the page count. Returns `this` for chaining.
     */
    public <T> BannerViewPager setData(Lifecycle lifecycle, List<T> items, int layoutId, OnBindView<T> binder) {
        setAdapter(new BannerAdapter<>(new ArrayList<>(items), layoutId, binder));
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        // A new observer is built on each call, and it is the one removed on detach.
        lifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stop();
            } else if (event == Lifecycle.Event.ON_RESUME && looping) {
                start();
            }
        };
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lifecycle is null until `setData` runs, so attaching before that registers nothing.
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        // The indicator binds itself to this pager.
        indicator.setViewPager(this);
        return this;
    }

    public void startLoop() {
        looping = true;
        start();
    }

    public void stopLoop() {
        looping = false;
        stop();
    }

    /** Past the last page the banner goes on from the first. */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // For example, with 3 pages, asking for item 3 shows page 0. Negative indexes are passed
        // on unchanged.
        if (getAdapter() != null && item >= getAdapter().getCount()) {
            item = 0;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    private static class BannerAdapter<T> extends PagerAdapter {
        private final List<T> items;
        private final int layoutId;
        private final OnBindView<T> binder;

        /**
         * The adapter keeps the list it is given. `setData` always passes its own copy.
         */
        BannerAdapter(List<T> items, int layoutId, OnBindView<T> binder) {
            this.items = items;
            this.layoutId = layoutId;
            this.binder = binder;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated with `attachToRoot` false and then added to the container
            // explicitly.
            View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            binder.onBind(view, items.get(position), position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // `object` is the view returned by `instantiateItem`.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view.
            return view == object;
        }
    }
}
