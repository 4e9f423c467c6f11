/*
 * Turns a rightward drag that starts within 24 dp of the left edge into a slide of the first
 * child. onInterceptTouchEvent watches every gesture and takes it over once the finger has moved
 * right by more than the touch slop; onTouchEvent then moves the child with the finger. On lift, a
 * drag of more than half the panel's width goes to the listener, which decides what happens next.
 * A shorter drag, or a cancel, slides the child back through close.
 */
package com.cyrofen.base.wedgit.slideback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content and lets a drag from its left edge slide the content to the right; a
 * drag past half the width is a full swipe (the listener decides, usually to leave the screen),
 * a shorter one slides back.
 */
public class SwipePanel extends FrameLayout {
    /**
     * The only side this panel reports.
     */
    public static final int LEFT = 0;

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int side);
    }

    private final int edge;
    private final int touchSlop;
    private OnFullSwipeListener listener;
    /**
     * X of the last down, kept for both handlers; onTouchEvent ignores gestures that began outside
     * the edge zone.
     */
    private float downX;
    private boolean dragging;

    public SwipePanel(Context context) {
        super(context);
        // The edge zone in px; at density 3 it is 72 px.
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Leftward or small moves never start a drag; with a 72 px edge zone and a 24 px
                // slop, a down at x 50 must pass x 74.
                if (downX <= edge && ev.getX() - downX > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture comes to onTouchEvent and the children get a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        // Also reached when no child takes the down; the gesture is handled here only if it began
        // inside the edge zone.
        if (content == null || downX > edge) {
            return false;
        }
        // Clamped at 0, so the content never moves left of its place.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a 1080 px panel, a lift past 540 px is a full swipe and the content stays
                // where it is for the listener; a cancel, or no listener, always slides it back.
                if (dx > getWidth() / 2f && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onFullSwipe(this, LEFT);
                } else {
                    close(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Slides the content back into place. */
    public void close(boolean animate) {
        View content = content();
        if (content == null) {
            return;
        }
        if (animate) {
            content.animate().translationX(0).setDuration(200).start();
        } else {
            content.setTranslationX(0);
        }
    }
}
