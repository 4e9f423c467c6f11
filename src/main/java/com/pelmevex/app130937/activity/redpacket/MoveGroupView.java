/*
 * The body's place is kept as a translationY between restOffset (closed) and openOffset (open),
 * and it moves only through moveTo, which also reports the cover's alpha. Outside story mode the
 * body sits at restOffset; close can still animate it there, but open and dragging do nothing. A
 * drag is taken from the children once it passes the touch slop and started on the body. On
 * release, settle animates to the nearer end, and only when that animation ends does open change
 * and the listener hear open or close.
 */
package com.pelmevex.app130937.activity.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds an envelope's body over its cover. setup(body, mode, offset): the body rests offset px
 * below its place (closed). In story mode (2) the body can also be opened, by open() or by dragging
 * it down: it slides down by OPEN_SHIFT of this view's height and uncovers the story behind it; it
 * starts open. While the body moves, the listener hears the cover's alpha: 1 closed, 0 open.
 */
public class MoveGroupView extends FrameLayout {

    public interface ViewStateListener {
        void open();

        void close();

        void onDragStart();

        /** alpha: how far the body is from open, 1 closed to 0 open. */
        void onDragProgress(float alpha);
    }

    public static final int MODE_STORY = 2;
    /** How far the open body lies below its resting place, as a share of this view's height. */
    public static final float OPEN_SHIFT = 0.4f;
    /**
     * Length of a settle animation.
     */
    private static final long SETTLE_MS = 250;

    /**
     * How far a finger must move, in pixels, before a gesture counts as a drag.
     */
    private final int touchSlop;
    private View body;
    private int mode;
    private int restOffset;
    /**
     * Changes only in setup and at the end of a settle animation, never mid-drag.
     */
    private boolean open;
    private ViewStateListener listener;
    private float downY;
    /**
     * The body's place at the down event, so a drag moves the body relative to where it started.
     */
    private float downTranslation;
    private boolean dragging;
    /**
     * Non-null while settling; it blocks dragging and size-change placement until the animation
     * ends.
     */
    private ValueAnimator animator;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setup(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        this.restOffset = offset;
        this.open = mode == MODE_STORY;
        // Before layout the height is 0, so openOffset equals restOffset. With offset 100 the body
        // sits at 100, and onSizeChanged moves it to 500 once the height is 1000.
        body.setTranslationY(open ? openOffset() : offset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        if (body != null && mode == MODE_STORY) {
            settle(true);
        }
    }

    public void close() {
        if (body != null) {
            settle(false);
        }
    }

    private float openOffset() {
        // With restOffset 100 and a height of 1000, this gives 100 + 400 = 500.
        return restOffset + getHeight() * OPEN_SHIFT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped during an animation or a drag so the body doesn't jump under them.
        if (body != null && animator == null && !dragging) {
            body.setTranslationY(open ? openOffset() : restOffset);
        }
    }

    private boolean draggable() {
        // Needs a height, or the open and closed places would coincide.
        return body != null && mode == MODE_STORY && animator == null && getHeight() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTranslation = body.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a drag that starts at or below the body's shown top (getTop plus
                // translation) is taken, so drags on the uncovered area above pass to the
                // children.
                if (Math.abs(ev.getY() - downY) > touchSlop && downY >= body.getTop() + body.getTranslationY()) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A drag already under way is still handled after open() or close() starts a settle, so it
        // can finish.
        if (!draggable() && !dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTranslation = body.getTranslationY();
                // The gesture is claimed only if it starts on the body; otherwise no more of its
                // events arrive here.
                return downY >= body.getTop() + body.getTranslationY();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    // Clamped to the two ends: with rest 100, open 500 and a start at 100, a 600
                    // px pull gives 500 and a 50 px push up gives 100.
                    float t = Math.max(restOffset, Math.min(openOffset(), downTranslation + ev.getY() - downY));
                    moveTo(t);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The midpoint decides the end: between 100 and 500 it is 300, so a release at
                    // 320 opens and one at 280 closes.
                    settle(body.getTranslationY() > (restOffset + openOffset()) / 2);
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            // Stops a parent from taking the gesture once the drag starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
            listener.onDragStart();
        }
    }

    private void moveTo(float translation) {
        body.setTranslationY(translation);
        if (listener != null) {
            float range = openOffset() - restOffset;
            // At 300 between 100 and 500, alpha is 1 - 200/400 = 0.5; with no range it reports 0
            // when open and 1 otherwise.
            float alpha = range <= 0 ? (open ? 0f : 1f) : 1f - (translation - restOffset) / range;
            listener.onDragProgress(Math.max(0f, Math.min(1f, alpha)));
        }
    }

    private void settle(final boolean toOpen) {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel runs onAnimationEnd, which would
            // set open and tell the listener about a move that never finished.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from the current place, so reversing mid-way goes on from where the body is.
        animator = ValueAnimator.ofFloat(body.getTranslationY(), toOpen ? openOffset() : restOffset);
        animator.setDuration(SETTLE_MS);
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callbacks, so the view is draggable again when the listener
                // hears open or close.
                animator = null;
                open = toOpen;
                if (listener != null) {
                    if (toOpen) {
                        listener.open();
                    } else {
                        listener.close();
                    }
                }
            }
        });
        animator.start();
    }
}
