/*
 * Lets the finger drag this layout and its children by changing the view's translation, then
 * slides it to the nearer side edge. `onInterceptTouchEvent` watches events on their way to the
 * children and takes the gesture once the finger passes the touch slop. After that `onTouchEvent`
 * moves the view by each finger step and, on release or cancel, calls `snapToSide`.
 * `downX`/`downY` are shared by both handlers as the last finger position, in raw screen
 * coordinates.
 */
package com.pelmevex.app130937.wedgit.viewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating button holder that the finger can drag around its parent; on release it snaps to the
 * nearer side. A tap that does not move still reaches the children.
 */
public class FloatDragLayout extends FrameLayout {

    /**
     * The system's touch slop in pixels, scaled for screen density.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because they stay fixed while the view itself moves
                // under the finger.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 16 and a move of 10 px in x and 20 px in y, y passes
                // the slop. The gesture is taken and later events go to `onTouchEvent`.
                dragging = Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Returning true on down keeps the gesture for this view when no child consumes
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + ev.getRawX() - downX);
                setTranslationY(getTranslationY() + ev.getRawY() - downY);
                // Resetting the anchor after each move means every event adds only its own step,
                // not the whole distance from the first touch.
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToSide();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void snapToSide() {
        View parent = (View) getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        // The view's horizontal centre in parent coordinates, including its current translation.
        float center = getLeft() + getTranslationX() + getWidth() / 2f;
        // In the left half, the target is -getLeft(), which puts the left edge at 0. Otherwise the
        // right edge goes to the parent's width. For example, parent 1080, width 120, left 900
        // gives 1080 - 120 - 900 = 60.
        float target = center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getWidth() - getLeft();
        // Only X is animated, so the vertical translation from the drag is kept.
        animate().translationX(target).setDuration(200).start();
    }
}
