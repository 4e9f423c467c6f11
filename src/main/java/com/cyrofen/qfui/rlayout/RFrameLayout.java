/*
 * Passes the layout attributes to RoundCorners in the three-argument constructor, which clips the
 * frame and its children. The shorter constructors lead there with null attributes, so instances
 * made in code stay square.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose corners are rounded by the r_corner_radius attribute.
 */
public class RFrameLayout extends FrameLayout {

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
