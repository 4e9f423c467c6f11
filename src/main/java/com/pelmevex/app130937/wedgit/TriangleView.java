/*
 * Draws a filled right triangle whose right angle sits at the bottom-left, spanning the top-left,
 * bottom-left and bottom-right corners. onMeasure stores the measured size in triangleWidth and
 * triangleHeight, and onDraw uses those as the triangle's extent, so the shape fills the measured
 * bounds. The fill colour starts from a colour resource and can be changed with setColor.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmevex.app130937.R;

/**
 * 画三角形
 */

public class TriangleView extends View {

    /**
     * These 1-pixel defaults are the wanted size when the parent passes AT_MOST or UNSPECIFIED.
     */
    public int triangleWidth = 1;
    public int triangleHeight = 1;
    public Paint paint;

    public TriangleView(Context context) {
        super(context);
        initPaint();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_ff5c36));
        //FILL_AND_STROKE 填充并画线  FILL：填充 STROKE:画线
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.lineTo(0f, triangleHeight);
        path.lineTo(triangleWidth, triangleHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The previous result is passed as the default, so under AT_MOST the size can only stay
        // the same or shrink across passes; e.g. a width of 1 stays 1 even when the limit is 300.
        triangleWidth = measureSize(widthMeasureSpec, triangleWidth);
        triangleHeight = measureSize(heightMeasureSpec, triangleHeight);
        setMeasuredDimension(triangleWidth, triangleHeight);
    }

    public final int measureSize(int measureSpec, int defaultSize) {
        int result = 0;
        int technologySize = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the spec size, AT_MOST caps the default by the spec size, UNSPECIFIED
        // takes the default, and any other mode leaves 0.
        switch(technologySize) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, defaultSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
        }
        return result;
    }

    public void setColor(int paint_color) {
        paint.setColor(paint_color);
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
