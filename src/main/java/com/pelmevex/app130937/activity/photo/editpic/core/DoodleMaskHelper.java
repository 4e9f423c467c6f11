package com.pelmevex.app130937.activity.photo.editpic.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being edited and the doodle and mosaic strokes drawn on it, in picture coordinates.
 * A stroke is drawn on the edited bitmap as it goes; undoing a doodle or a mosaic stroke drops the
 * last stroke of that kind and draws the picture again from the untouched one.
 */
public class DoodleMaskHelper {

    /** Hears whether there is a doodle or a mosaic stroke left to undo. */
    public interface DoodleMaskListener {
        void onDoodleUndoStateChanged(boolean canCancel);

        void onMaskUndoStateChanged(boolean canCancel);
    }

    private static class Stroke {
        final boolean mosaic;
        final Paint paint;
        final Path path = new Path();
        float lastX;
        float lastY;

        Stroke(boolean mosaic, Paint paint) {
            this.mosaic = mosaic;
            this.paint = paint;
        }
    }

    private Bitmap origin;
    private Bitmap edited;
    private Bitmap blockLayer;
    private Bitmap blurLayer;
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private int penColor = 0xFFFFFFFF;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private DoodleMaskListener listener;

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        this.listener = listener;
    }

    /** Starts over on a copy of bitmap (null: no picture); the strokes are dropped. */
    public void setBitmap(Bitmap bitmap) {
        origin = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        edited = origin == null ? null : origin.copy(Bitmap.Config.ARGB_8888, true);
        blockLayer = null;
        blurLayer = null;
        strokes.clear();
        current = null;
        notifyUndoState();
    }

    /** The picture with its strokes. */
    public Bitmap getBitmap() {
        return edited;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setMosaicStyle(MskStyleMode mosaicStyle) {
        this.mosaicStyle = mosaicStyle;
    }

    /** Begins a doodle (DOODLE) or mosaic (MOSAIC) stroke at x, y; other modes draw nothing. */
    public void startStroke(IMGMode mode, float x, float y) {
        if (edited == null || (mode != IMGMode.DOODLE && mode != IMGMode.MOSAIC)) {
            return;
        }
        boolean mosaic = mode == IMGMode.MOSAIC;
        current = new Stroke(mosaic, mosaic ? mosaicPaint() : doodlePaint());
        current.path.moveTo(x, y);
        current.path.lineTo(x, y);
        current.lastX = x;
        current.lastY = y;
        strokes.add(current);
        Path dot = new Path();
        dot.moveTo(x, y);
        dot.lineTo(x, y);
        new Canvas(edited).drawPath(dot, current.paint);
        notifyUndoState();
    }

    public void moveStroke(float x, float y) {
        if (current == null) {
            return;
        }
        Path segment = new Path();
        segment.moveTo(current.lastX, current.lastY);
        segment.lineTo(x, y);
        current.path.lineTo(x, y);
        current.lastX = x;
        current.lastY = y;
        new Canvas(edited).drawPath(segment, current.paint);
    }

    public void endStroke() {
        current = null;
    }

    public boolean canUndoDoodle() {
        return lastIndex(false) >= 0;
    }

    public boolean canUndoMosaic() {
        return lastIndex(true) >= 0;
    }

    public void undoDoodle() {
        undo(false);
    }

    public void undoMosaic() {
        undo(true);
    }

    private void undo(boolean mosaic) {
        int index = lastIndex(mosaic);
        if (index < 0) {
            return;
        }
        strokes.remove(index);
        current = null;
        edited.eraseColor(0);
        Canvas canvas = new Canvas(edited);
        canvas.drawBitmap(origin, 0, 0, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        notifyUndoState();
    }

    private int lastIndex(boolean mosaic) {
        for (int i = strokes.size() - 1; i >= 0; i--) {
            if (strokes.get(i).mosaic == mosaic) {
                return i;
            }
        }
        return -1;
    }

    private void notifyUndoState() {
        if (listener != null) {
            listener.onDoodleUndoStateChanged(canUndoDoodle());
            listener.onMaskUndoStateChanged(canUndoMosaic());
        }
    }

    private Paint doodlePaint() {
        Paint paint = strokePaint(Math.max(4f, Math.max(origin.getWidth(), origin.getHeight()) / 120f));
        paint.setColor(penColor);
        return paint;
    }

    /** Paints the stroke's track with the picture in blocks or blurred. */
    private Paint mosaicPaint() {
        Bitmap layer;
        if (mosaicStyle == MskStyleMode.BLUR) {
            if (blurLayer == null) {
                blurLayer = coarse(8, true);
            }
            layer = blurLayer;
        } else {
            if (blockLayer == null) {
                blockLayer = coarse(Math.max(8, Math.max(origin.getWidth(), origin.getHeight()) / 48), false);
            }
            layer = blockLayer;
        }
        Paint paint = strokePaint(Math.max(16f, Math.max(origin.getWidth(), origin.getHeight()) / 24f));
        paint.setShader(new BitmapShader(layer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    /** The picture shrunk by factor and stretched back: sharp blocks, or smooth when filtered. */
    private Bitmap coarse(int factor, boolean filter) {
        Bitmap small = Bitmap.createScaledBitmap(origin,
                Math.max(1, origin.getWidth() / factor), Math.max(1, origin.getHeight() / factor), filter);
        return Bitmap.createScaledBitmap(small, origin.getWidth(), origin.getHeight(), filter);
    }

    private static Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }
}
