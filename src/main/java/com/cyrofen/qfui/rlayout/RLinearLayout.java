/*
 * Every constructor ends in the three-argument one, which gives RoundCorners the layout attributes
 * to clip the row and its children. Without layout attributes nothing is clipped.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose corners are rounded by the r_corner_radius attribute.
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
