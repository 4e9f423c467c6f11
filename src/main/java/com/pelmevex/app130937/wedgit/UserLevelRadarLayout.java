/*
 * Draws three expanding, fading rings behind the layout's children. Each frame's ring sizes are
 * computed from the clock, and the next frame is requested only while the view is shown.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row whose background shows radar rings spreading from its centre, redrawn while it is shown.
 */
public class UserLevelRadarLayout extends LinearLayout {

    private static final int RINGS = 3;
    private static final long PERIOD_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UserLevelRadarLayout(Context context) {
        this(context, null);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so the rings would never appear without this.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke one dp wide.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#4B8DFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.max(getWidth(), getHeight()) / 2f;
        // The phase cycles from 0 to 1 every 2000ms; at a clock value mod 2000 of 500, the phase
        // is 0.25.
        float phase = (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < RINGS; i++) {
            // Rings are spaced a third of a cycle apart; at phase 0.25, f is 0.25, 0.583 and
            // 0.917, giving alphas of 191, 106 and 21.
            float f = (phase + i / (float) RINGS) % 1f;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
        // Redrawing stops once the view is not shown, and starts again on the next onDraw.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
