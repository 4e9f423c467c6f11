package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of a screen's ad carousel (the weather detail's ads). */
public class CyclePaiViewPager extends ViewPager {

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
