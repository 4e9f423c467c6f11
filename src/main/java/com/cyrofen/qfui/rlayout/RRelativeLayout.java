/*
 * Only the three-argument constructor applies RoundCorners, reading the radius from the layout
 * attributes; the other constructors call it with null attributes. Layouts built in code therefore
 * stay square.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose corners are rounded by the r_corner_radius attribute.
 */
public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
