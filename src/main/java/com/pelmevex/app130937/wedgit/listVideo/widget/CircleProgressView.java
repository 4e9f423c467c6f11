/*
 * Draws a filled, semi-transparent dark disc and a white outline of the same radius, both centred
 * in the view. It keeps no progress state, so every draw paints the same figure.
 */
package com.pelmevex.app130937.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round marker drawn over a video item while it loads: a translucent disc with a white rim.
 */
public class CircleProgressView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#66000000"));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
        rimPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is cut by the whole stroke width, so the rim, which straddles the circle
        // line, stays inside the view. At density 2 a 48x40 view gets 20 - 4 = 16.
        float radius = Math.min(getWidth(), getHeight()) / 2f - rimPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fillPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, rimPaint);
    }
}
