/*
 * Draws a row of page dots for a ViewPager and keeps one dot filled as pages change. setViewPager
 * rebuilds the dots from the adapter's real item count, fills the current page's dot, and
 * registers a page listener that maps each selected page to its dot. The previous pager's listener
 * is removed first, so the indicator follows one pager at a time.
 */
package com.pelmevex.app130937.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** One dot per item of an AutoViewPager's adapter; the dot of the item shown is filled. */
public class AutoCircleIndicator extends LinearLayout {

    /**
     * This field and mListener are set and cleared together, so a later setViewPager can unhook
     * the old pager.
     */
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(final ViewPager viewPager) {
        if (mViewPager != null && mListener != null) {
            mViewPager.removeOnPageChangeListener(mListener);
            mViewPager = null;
            mListener = null;
        }
        removeAllViews();
        if (viewPager.getAdapter() == null) {
            return;
        }
        // An AutoPagerAdapter repeats its items over many rounds, so the dots follow the real
        // count: 3 items give 3000 pages but only 3 dots.
        final int count = viewPager.getAdapter() instanceof AutoPagerAdapter
                ? ((AutoPagerAdapter<?>) viewPager.getAdapter()).getRealCount()
                : viewPager.getAdapter().getCount();
        // Each dot is 6dp in pixels. At density 2.0 that is 12px, with 6px margins on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // The modulo maps a round page to its item, so page 1501 of 3 items fills dot 1. With no
        // dots, select finds no child to paint.
        select(count == 0 ? 0 : viewPager.getCurrentItem() % count);
        mListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // count is captured here, so a later change in the item count needs another
                // setViewPager to redraw the dots.
                if (count > 0) {
                    select(position % count);
                }
            }
        };
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mListener);
    }

    /**
     * Builds a fresh oval for every dot on each call. An index out of range leaves every dot grey.
     */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(shape);
        }
    }
}
