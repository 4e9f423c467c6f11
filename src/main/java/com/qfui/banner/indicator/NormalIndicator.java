package com.qfui.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app130937.wedgit.autoviewpager.AutoCircleIndicator;

/** A banner's dots: one per page, the shown page's dot filled (BannerViewPager.setIndicator). */
public class NormalIndicator extends AutoCircleIndicator {

    public NormalIndicator(Context context) {
        super(context);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
