package com.pelmevex.app130937.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that turns to the next page every few seconds while it is on screen. When it
 * leaves the screen it stops and tells its OnRestartListener the page it was on, so a rebind
 * starts from there. Its start page counts as selected: its listeners hear onPageSelected for it
 * also when the pager is on that page already (the first page of a new adapter).
 */
public class AutoViewPager extends ViewPager {

    private static final long INTERVAL_MS = 4000;

    private OnRestartListener onRestartListener;
    private boolean running;
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(next, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        pageListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);
        pageListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        pageListeners.clear();
    }

    /** Shows page item as the start page; the listeners hear it selected even when the pager is on it already. */
    public void selectStartPage(int item) {
        boolean already = item == getCurrentItem();
        setCurrentItem(item, false);
        if (already) {
            for (OnPageChangeListener listener : new ArrayList<>(pageListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        if (onRestartListener != null) {
            onRestartListener.onRestart(getCurrentItem());
        }
        super.onDetachedFromWindow();
    }

    public interface OnRestartListener {
        void onRestart(int position);
    }
}
