/*
 * Lets the user place a picture under a fixed square frame and crop it to that frame. A single
 * Matrix holds the picture's whole placement: fitToFrame resets it so the picture covers the frame
 * and is centred, then drag and pinch gestures add translations and scales to it. onDraw paints
 * the bitmap through that matrix and shades everything outside the frame. clip() replays the same
 * matrix on a canvas shifted to the frame's corner. The frame is worked out from the current view
 * size each time it is needed.
 */
package com.pelmevex.app130937.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Crops a picture to a square: the picture can be moved with one finger and zoomed with two under
 * a fixed square frame (the view's width less a margin on each side); clip() returns what lies
 * inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    /**
     * Converted to pixels in the constructor. At density 3 this is 60px, so a 1080px-wide view
     * gets a 960px frame.
     */
    private static final float MARGIN_DP = 20;

    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final int margin;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout does not call onDraw by default, so without this line neither the shade
        // nor the frame would be painted.
        setWillNotDraw(false);
        margin = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
        shadePaint.setColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the gesture's focus keeps the point between the fingers fixed on
                // screen while zooming.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitToFrame();
        invalidate();
    }

    /** Scales the picture so that it covers the frame, centred on it. */
    private void fitToFrame() {
        matrix.reset();
        // Before layout the width is 0. The matrix is left reset, and onSizeChanged fits the
        // picture again once the size is known.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float side = frameSide();
        // Taking the larger ratio makes the shorter side fill the frame. For example, a 960 frame
        // and a 2000x1000 bitmap give ratios 0.48 and 0.96; 0.96 is chosen, so the picture becomes
        // 1920x960 and overflows only sideways.
        float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        matrix.postScale(scale, scale);
        // Centring in the view also centres the picture on the frame, because the frame has equal
        // side margins and frameTop centres it vertically.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    private int frameSide() {
        return getWidth() - 2 * margin;
    }

    private int frameTop() {
        // For a 1080x1920 view with a 960 frame, the top is (1920-960)/2 = 480.
        return (getHeight() - frameSide()) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any resize refits the picture, which throws away the user's drag and zoom.
        fitToFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, so two fingers scale the picture. Dragging reacts only to
        // one pointer, so a pinch does not pan as well.
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        // The last position is recorded on every event, including the first press, so the first
        // move's delta starts from where the finger went down. When pointer 0 lifts while another
        // finger stays, pointer 1's position is recorded instead, so the next one-finger move does
        // not jump.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        int side = frameSide();
        int top = frameTop();
        // Four rectangles that do not overlap: full-width bands above and below the frame, then
        // the left and right strips beside it.
        canvas.drawRect(0, 0, getWidth(), top, shadePaint);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, top, margin, top + side, shadePaint);
        canvas.drawRect(margin + side, top, getWidth(), top + side, shadePaint);
        // The frame outline is a 1dp white stroke, drawn last so it sits above the bitmap.
        canvas.drawRect(margin, top, margin + side, top + side, framePaint);
    }

    /** The part of the picture inside the frame, as a square bitmap of the frame's size. */
    public Bitmap clip() {
        int side = frameSide();
        // The output has the frame's size in screen pixels, not the bitmap's own resolution, so
        // the picture is resampled at its current zoom.
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(out);
            // Shifting the canvas by the frame's top-left corner moves the frame's area to
            // 0..side, so the same matrix draws exactly what lay inside the frame.
            canvas.translate(-margin, -frameTop());
            canvas.drawBitmap(bitmap, matrix, null);
        }
        return out;
    }
}
