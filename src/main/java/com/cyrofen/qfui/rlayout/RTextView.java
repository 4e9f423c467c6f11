/*
 * Rounds the text view's corners through RoundCorners, called from the three-argument constructor
 * with the layout attributes. A view built in code passes null there and stays square.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose corners are rounded by the r_corner_radius attribute.
 */
public class RTextView extends TextView {

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
