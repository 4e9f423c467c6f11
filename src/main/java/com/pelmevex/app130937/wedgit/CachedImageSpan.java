/*
 * Draws an ImageSpan's drawable from a weakly held cache and shifts it vertically by the chosen
 * alignment. The drawable is fetched again from getDrawable only when nothing is cached or the
 * cached one was collected.
 */
package com.pelmevex.app130937.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 用 WeakReference 缓存 Drawable，避免每次绘制都重新获取
 */
public class CachedImageSpan extends ImageSpan {
    public WeakReference<Drawable> dr;
    public static final int ALIGN_CENTER = 3;
    public static final int ALIGN_TOP = 2;

    public CachedImageSpan(Drawable d) {
        super(d);
    }

    public CachedImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Starts from bottom alignment: a line bottom of 100 and drawable bounds bottom of 40 give
        // a shift of 60. Baseline then subtracts the font descent (8 gives 52), while ALIGN_TOP
        // adds the ascent, which is negative and moves the image up.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_TOP) {
            transY += paint.getFontMetricsInt().ascent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = dr;
        Drawable d = null;
        if (wr != null)
            d = wr.get();
        if (d == null) {
            d = getDrawable();
            dr = new WeakReference<Drawable>(d);
        }
        return d;
    }
}
