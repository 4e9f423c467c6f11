/*
 * Caps the width the parent offers before RecyclerView measures itself, and keeps the parent's
 * measure mode.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView no wider than the share of the screen a chat bubble may take (7/10).
 */
public class MaxWidthRecyclerView extends RecyclerView {

    private static final float MAX_WIDTH_SHARE = 0.7f;

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * MAX_WIDTH_SHARE);
        // On a 1080 px wide screen the cap is 756: a spec of 1000 px becomes 756 px in the same
        // mode, and a smaller spec passes unchanged.
        if (MeasureSpec.getSize(widthSpec) > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
