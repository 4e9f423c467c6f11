/*
 * Draws the helper's edited bitmap through a matrix that turns it by the pending rotation and fits
 * it centred in the view. Each touch is mapped back through the inverse of that matrix, so strokes
 * and the clip frame stay in picture pixels whatever the view size. The mode decides where a touch
 * goes: DOODLE and MOSAIC go to the helper's strokes, and CLIP goes to clipRect. Rotation and
 * clipRect change only what is shown until doneClip cuts and turns the bitmap and hands it to the
 * helper as a new start, which clears the undo history.
 */
package com.pelmevex.app130937.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture being edited, fitted to the view. In DOODLE and MOSAIC mode a finger draws
 * through DoodleMaskHelper; in CLIP mode a drag frames the part to keep and rotate turns the
 * picture by quarter turns, until doneClip applies both (the strokes are then part of the picture).
 */
public class IMGView extends View {
    /**
     * The helper owns the bitmaps and strokes; this view holds only the display and clip state.
     */
    private final DoodleMaskHelper helper = new DoodleMaskHelper();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IMGMode mode = IMGMode.NONE;
    /**
     * In picture pixels of the unturned bitmap; null means the whole picture.
     */
    private RectF clipRect;
    private float clipStartX;
    private float clipStartY;
    /**
     * Degrees, one of 0, 90, 180 or 270.
     */
    private int rotation;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Two density-independent pixels wide.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDoodleMaskListener(DoodleMaskHelper.DoodleMaskListener listener) {
        helper.setDoodleMaskListener(listener);
    }

    public void setImageBitmap(Bitmap bitmap) {
        helper.setBitmap(bitmap);
        // The old frame and turn are in the old picture's coordinates, so they are cleared.
        resetClip();
    }

    public void setPenColor(int color) {
        helper.setPenColor(color);
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Ends any stroke under way so it doesn't go on in the new mode.
        helper.endStroke();
    }

    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        setMode(mode);
        helper.setMosaicStyle(style);
    }

    public void undoDoodle() {
        helper.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        helper.undoMosaic();
        invalidate();
    }

    /** Back to the whole picture, unturned. */
    public void resetClip() {
        clipRect = null;
        rotation = 0;
        invalidate();
    }

    public void cancelClip() {
        resetClip();
    }

    public void rotate() {
        // Wraps to 0 after a full turn: 270 + 90 gives 0.
        rotation = (rotation + 90) % 360;
        invalidate();
    }

    /** Keeps the framed part, turned as shown. */
    public void doneClip() {
        Bitmap bitmap = helper.getBitmap();
        if (bitmap == null) {
            return;
        }
        // By default the whole bitmap is kept.
        Rect keep = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (clipRect != null) {
            Rect frame = new Rect();
            clipRect.round(frame);
            // intersect clips the frame to the bitmap: on a 40x40 picture, (-10,5,50,60) becomes
            // (0,5,40,40). An empty frame, or one with no overlap, keeps the whole bitmap.
            if (!frame.isEmpty() && frame.intersect(keep)) {
                keep = frame;
            }
        }
        Matrix turn = new Matrix();
        turn.setRotate(rotation);
        // The matrix turns the cut part and true filters it; a quarter turn swaps the sides, so
        // 100x50 at 90 degrees gives 50x100. setBitmap then drops the strokes, which are now
        // pixels.
        helper.setBitmap(Bitmap.createBitmap(bitmap, keep.left, keep.top, keep.width(), keep.height(), turn, true));
        // The turn is now in the pixels, so the pending rotation goes back to 0; otherwise it
        // would be shown twice.
        resetClip();
    }

    /** A copy of the edited picture, to be saved. */
    public Bitmap saveBitmap() {
        Bitmap bitmap = helper.getBitmap();
        // Returns an immutable copy, so later strokes don't change the picture being saved; null
        // when there is no picture.
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Maps the picture, turned by the pending rotation, into the middle of the view. */
    private Matrix displayMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Rotating about the centre and mapping the bounds gives the turned extent: a 200x100
        // picture at 90 degrees spans 100 wide and 200 tall.
        matrix.setRotate(rotation, bounds.centerX(), bounds.centerY());
        matrix.mapRect(bounds);
        Matrix fit = new Matrix();
        // CENTER keeps the aspect ratio, scaling the turned bounds to fit inside the view and
        // centring them.
        fit.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies the fit after the rotation.
        matrix.postConcat(fit);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = helper.getBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = displayMatrix(bitmap);
        canvas.drawBitmap(bitmap, matrix, null);
        if (mode == IMGMode.CLIP && clipRect != null) {
            RectF frame = new RectF();
            // The frame goes through the same matrix, so it follows the rotation and the scale.
            matrix.mapRect(frame, clipRect);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = helper.getBitmap();
        // Returning false lets touches pass through when there is nothing to edit.
        if (bitmap == null || mode == IMGMode.NONE) {
            return false;
        }
        Matrix inverse = new Matrix();
        // The inverse takes screen points back to picture pixels.
        displayMatrix(bitmap).invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    clipStartX = x;
                    clipStartY = y;
                } else {
                    helper.startStroke(mode, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    // The rectangle spans from the down point to the finger in any direction.
                    clipRect = new RectF(Math.min(clipStartX, x), Math.min(clipStartY, y),
                            Math.max(clipStartX, x), Math.max(clipStartY, y));
                    // Clipped to the picture; a drag wholly outside it leaves no frame.
                    if (!clipRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                        clipRect = null;
                    }
                } else {
                    helper.moveStroke(x, y);
                }
                break;
            // Covers UP and CANCEL, and also second-finger pointer events, so a second finger ends
            // the stroke. In CLIP mode this call just clears the helper's current stroke.
            default:
                helper.endStroke();
                break;
        }
        // Redrawn on every handled event so strokes and the frame show as they change.
        invalidate();
        return true;
    }
}
