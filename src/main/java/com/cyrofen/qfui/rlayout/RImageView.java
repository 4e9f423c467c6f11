/*
 * The three-argument constructor hands the layout attributes to RoundCorners, which clips the
 * image to rounded corners. Images built in code pass null attributes there and keep square
 * corners.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose corners are rounded by the r_corner_radius attribute.
 */
public class RImageView extends ImageView {

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCorners.apply(this, attrs);
    }
}
