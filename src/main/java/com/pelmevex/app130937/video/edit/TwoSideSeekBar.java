/*
 * Keeps the selected range as two pixel positions, left and right, in view coordinates; -1 means
 * not placed yet, and ensureHandles or onSizeChanged puts them at the two margins, covering the
 * whole strip. A touch moves one handle at a time and pauses the progress line, then restarts it
 * on release, so the line always runs over the current range. setTotalDuration should be called
 * first, since getCropTime and the progress animation both turn pixels into time through
 * durationPerGrid.
 */
package com.pelmevex.app130937.video.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The range picker laid over a video's thumbnail strip. The strip shows mDefaultTotalDuration
 * seconds in GRID_COUNT grids between two margins; a shorter video fills the same grids. Two
 * handles, dragged with a finger, mark the start and end (x in px, reported through
 * OnVideoStateChangeListener); getCropTime is the time between them in ms. startProgress runs a
 * line from the start to the end handle over that time, again and again, as the video plays.
 */
public class TwoSideSeekBar extends View {

    public interface OnVideoStateChangeListener {
        void onRangeChanged(float left, float right);

        void onStartTracking();

        void onStopTracking();
    }

    private static final int GRID_COUNT = 10;
    private static final int DEFAULT_TOTAL_DURATION = 10;
    private static final float MARGIN_DP = 30;

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float margin;
    private final float handleWidth;
    private OnVideoStateChangeListener listener;
    private ValueAnimator progressAnimator;
    /**
     * 1000 ms per grid until setTotalDuration sets it from the video's length.
     */
    private int durationPerGrid = 1000;
    /**
     * -1 until the handles are first placed; ensureHandles tests left alone.
     */
    private float left = -1;
    private float right = -1;
    /**
     * -1 while no playback line is drawn, which onDraw checks.
     */
    private float progressX = -1;
    /**
     * Set on ACTION_DOWN; decides which handle the following moves drag.
     */
    private boolean draggingLeft;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 3 this is 90 px on each side.
        margin = MARGIN_DP * density;
        handleWidth = 4 * density;
        shadePaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#FF5C36"));
        progressPaint.setStrokeWidth(2 * density);
    }

    public int getmDefaultTotalDuration() {
        return DEFAULT_TOTAL_DURATION;
    }

    /** Milliseconds of video under one grid of the strip. */
    public int getDurationPerGrid() {
        return durationPerGrid;
    }

    /** Width in px of one grid (one thumbnail); before layout the bar is taken as wide as the screen. */
    public int getSingleWidth() {
        // Example: a 1080 px bar at density 3 gives (1080 - 180) / 10 = 90 px per grid, and
        // getSingleHeight then gives 135.
        return (int) ((barWidth() - 2 * margin) / GRID_COUNT);
    }

    private int barWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    public int getSingleHeight() {
        return getSingleWidth() * 3 / 2;
    }

    /** @param seconds the whole video's length */
    public void setTotalDuration(int seconds) {
        // Example: a 6-second video gives 6000 / 10 = 600 ms per grid, so the ten grids span
        // exactly the video; a video of 0 seconds gets the floor of 1 ms.
        durationPerGrid = seconds > DEFAULT_TOTAL_DURATION ? 1000 : Math.max(1, seconds * 1000 / GRID_COUNT);
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.listener = listener;
    }

    /** Milliseconds between the two handles. */
    public long getCropTime() {
        ensureHandles();
        // Turns the handle gap into grids, then grids into ms: with 900 px between the margins,
        // the handles at both ends and 600 ms per grid, 900 * 10 / 900 * 600 = 6000 ms.
        return (long) ((right - left) * GRID_COUNT / (barWidth() - 2 * margin) * durationPerGrid);
    }

    private void ensureHandles() {
        if (left < 0) {
            left = margin;
            // Before layout barWidth falls back to the screen width, so the crop time is usable
            // early.
            right = barWidth() - margin;
        }
    }

    public void startProgress() {
        stopProgress();
        ensureHandles();
        progressAnimator = ValueAnimator.ofFloat(left, right);
        // At least 1 ms, so the animator always gets a positive duration.
        progressAnimator.setDuration(Math.max(1, getCropTime()));
        progressAnimator.setInterpolator(new LinearInterpolator());
        // Loops until stopProgress cancels it, on a touch, a new startProgress or release.
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressX = -1;
        invalidate();
    }

    public void release() {
        stopProgress();
        listener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        left = margin;
        // Any size change resets the selection to the full strip, dropping the handles the user
        // set.
        right = w - margin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureHandles();
        float x = event.getX();
        float minGap = getSingleWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The comparison is strict: a touch exactly between the handles drags the right
                // one.
                draggingLeft = Math.abs(x - left) < Math.abs(x - right);
                stopProgress();
                if (listener != null) {
                    listener.onStartTracking();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // The handles never come closer than one grid: with right at 990 and a 90 px
                    // grid, left stops at 900.
                    left = Math.max(margin, Math.min(x, right - minGap));
                } else {
                    right = Math.min(getWidth() - margin, Math.max(x, left + minGap));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(left, right);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking();
                }
                // Restarts the line over the new range, its duration taken from the new crop time.
                startProgress();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ensureHandles();
        int h = getHeight();
        canvas.drawRect(0, 0, left, h, shadePaint);
        canvas.drawRect(right, 0, getWidth(), h, shadePaint);
        // Both handle bars sit outside the range, so they do not cover the chosen frames.
        canvas.drawRect(left - handleWidth, 0, left, h, framePaint);
        canvas.drawRect(right, 0, right + handleWidth, h, framePaint);
        canvas.drawLine(left, 0, right, 0, framePaint);
        canvas.drawLine(left, h, right, h, framePaint);
        if (progressX >= 0) {
            canvas.drawLine(progressX, 0, progressX, h, progressPaint);
        }
    }
}
