/*
 * Measures each shown child with the parent's specs and adds up their widths, counting the first
 * child in full and each later one at two thirds; the height is that of the tallest child.
 * onLayout places the children left to right and pulls each later one back by a third of its
 * width, so what shows matches the measured width.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its shown children out in a row, each overlapping the one before it by a third of its
 * width (a pile of avatars), vertically centred.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A GONE child takes no width and is not counted as the first, so the next shown child
            // is measured in full.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Three 30 px avatars measure 30 + 20 + 20 = 70 px before padding.
            width += width == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() * 2 / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // For those three avatars the lefts are 0, 20 and 40 after the left padding, so
                // the last one ends at 70.
                left -= child.getMeasuredWidth() / 3;
            }
            int top = (b - t - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
            first = false;
        }
    }
}
