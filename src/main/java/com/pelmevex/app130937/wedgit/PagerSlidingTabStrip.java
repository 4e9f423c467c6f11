/*
 * Keeps one extra page listener and attaches it to the pager in either order of calls. Set before
 * setViewPager, the listener is added when the pager arrives. Set after, it replaces the earlier
 * one on the pager.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * The tab strip over a ViewPager, which also hands the pager's page events to a listener of the
 * screen's own.
 */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {

    private ViewPager.OnPageChangeListener pageChangeListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        if (pageChangeListener != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // While viewPager is null the listener is only stored, and setViewPager adds it later.
        if (viewPager != null) {
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            viewPager.addOnPageChangeListener(listener);
        }
        pageChangeListener = listener;
    }
}
