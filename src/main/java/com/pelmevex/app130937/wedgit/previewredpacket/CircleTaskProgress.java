/*
 * Draws one stroked circle, 3dp wide and in a fixed colour, centred in the view. Nothing in it
 * changes with task progress.
 */
package com.pelmevex.app130937.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round red-packet task marker floating over a post while a reading task runs.
 */
public class CircleTaskProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 3);
        paint.setColor(Color.parseColor("#FF5C36"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the whole stroke width, not half of it, leaves half a stroke of margin at
        // the edge. A 60-px view at density 3 gets 30 - 9 = 21.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
