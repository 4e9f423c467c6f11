package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.widget.GridView;

/** A grid that does not scroll itself: it is as tall as all its rows (a page of the emoji keyboard). */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
