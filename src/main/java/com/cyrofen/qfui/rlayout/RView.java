/*
 * The three-argument constructor reads the corner radius through RoundCorners from the layout
 * attributes. A view made in code gives null attributes, so it keeps square corners.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View whose corners are rounded by the r_corner_radius attribute.
 */
public class RView extends View {

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
