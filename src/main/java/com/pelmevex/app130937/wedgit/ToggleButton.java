/*
 * Draws a pill-shaped track and a round white knob from one boolean. Tapping and setToggle both
 * change that boolean and redraw, but only a tap notifies the listener.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap flips it and tells the OnToggleChangedListener; setToggle only shows a
 * state and tells nobody.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnToggleChangedListener listener;
    private boolean on;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is set in the constructor, so every tap flips the state, and
                // the listener then receives the new value.
                on = !on;
                invalidate();
                if (listener != null) {
                    listener.onToggle(on);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggle(boolean on) {
        this.on = on;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles whatever the
        // width.
        rect.set(0, 0, getWidth(), h);
        paint.setColor(on ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob sits half a height in from the right edge when on, and from the left edge when
        // off; with w=80 and h=40, cx is 60 when on and 20 when off, with a radius of 18.
        float cx = on ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}
