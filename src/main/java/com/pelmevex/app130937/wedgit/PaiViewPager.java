package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the tabbed pages (the login screen's ways to sign in).
 */
public class PaiViewPager extends ViewPager {

    public PaiViewPager(Context context) {
        this(context, null);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
