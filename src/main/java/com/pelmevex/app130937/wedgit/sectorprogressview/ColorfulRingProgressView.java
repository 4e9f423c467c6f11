/*
 * Draws one stroked oval filling the view, 3dp wide and in a fixed colour. Nothing in it follows
 * upload progress.
 */
package com.pelmevex.app130937.wedgit.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring drawn around the floating publish button while a post uploads.
 */
public class ColorfulRingProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 3);
        ringPaint.setColor(Color.parseColor("#FF5C36"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke puts the stroke's outer edge exactly on the view bounds. At
        // density 2 the stroke is 6 px, and a 100x80 view gets the oval from 3,3 to 97,77.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
    }
}
