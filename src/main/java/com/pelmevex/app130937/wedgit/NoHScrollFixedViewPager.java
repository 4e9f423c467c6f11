package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are changed by its tabs only: a sideways swipe does not turn the page,
 * and the touches go to the page's own content.
 */
public class NoHScrollFixedViewPager extends ViewPager {

    public NoHScrollFixedViewPager(Context context) {
        this(context, null);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
