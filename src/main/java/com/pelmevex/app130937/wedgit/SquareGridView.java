/*
 * Forces the grid's height to equal its measured width, which makes the grid square.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView as tall as it is wide.
 */
public class SquareGridView extends GridView {

    public SquareGridView(Context context) {
        this(context, null);
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec too, so children are measured against the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Overrides whatever height the grid measured; a width of 300px gives a 300×300 view.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
