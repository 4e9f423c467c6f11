/*
 * Draws a vertical band of translucent white over its children. The centre of the band moves from
 * -0.3 to 1.3 of the width every 1.5 s and repeats until stopped. The animator's update listener
 * stores the value in offset and invalidates, and dispatchDraw paints the band from it. An offset
 * of -1 means idle and draws nothing, and detaching always stops the sweep.
 */
package com.pelmevex.app130937.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A layout that a band of light sweeps across, from left to right, again and again while it runs. */
public class LightningConstraintLayout extends ConstraintLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 lies below the animator's lowest value of -0.3, so dispatchDraw reads it as no sweep.
     */
    private float offset = -1f;
    private boolean autoRun;

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** With autoRun, the sweep starts again each time the view is attached to a window. */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void startAnimation() {
        // A running animator is cancelled first, so repeated calls never leave two animators
        // redrawing the view.
        stopAnimation();
        // The band is 0.3 of the width wide, so this range starts and ends it wholly off screen:
        // on a 1000 px view it runs from -450..-150 to 1150..1450.
        animator = ValueAnimator.ofFloat(-0.3f, 1.3f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting offset and invalidating erases a band left mid-sweep.
        offset = -1f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps an animator that is already running from being restarted.
        if (autoRun && animator == null && getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped so the endless animator does not keep redrawing a view that is no longer in a
        // window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the band lies over them.
        super.dispatchDraw(canvas);
        if (offset < -0.3f || getWidth() == 0) {
            return;
        }
        float center = offset * getWidth();
        float half = getWidth() * 0.15f;
        paint.setShader(new LinearGradient(center - half, 0, center + half, 0,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(center - half, 0, center + half, getHeight(), paint);
    }
}
