/*
 * Measures itself taller than its parent by the header's collapsible height, so scrolling the
 * whole layout by that amount pushes the header up while the content below fills the screen. A
 * drag is intercepted only when it can move the header. Drags are scrolled directly, and a fling
 * runs through a Scroller that computeScroll steps each frame. Every position passes through
 * scrollTo, which clamps it and reports it.
 */
package com.cyrofen.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import common.module.core.scroll.ScrollHelper;

/**
 * A vertical layout whose first child is a header that scrolls away until only the toolbar height
 * is left; the content below then fills the rest of the screen. A downward drag brings the header
 * back only once the current page's list (the helper's scrollable container) is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * The page's list registers with this helper. Its isTop() decides whether a downward drag may
     * expand the header.
     */
    private final ScrollHelper helper = new ScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    /**
     * When this is false, the layout intercepts no touch and leaves every gesture to its children.
     */
    private boolean canScroll = true;
    private boolean dragging;
    private int toolbarHeight;
    /**
     * This is the largest scroll offset: the header height minus toolbarHeight. For example, 600 −
     * 150 gives 450.
     */
    private int maxY;
    /**
     * downY is where the gesture began and is used for the slop test. lastY is where the last
     * scroll step ended.
     */
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** The height that stays on screen when the header is fully scrolled away. */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // The header is measured with an unspecified height so that its full natural height
            // counts toward maxY.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        }
        // The extra maxY lets the content reach the bottom of the screen once the header is
        // collapsed. A 2000 px parent with maxY 450 measures 2450 px.
        int height = MeasureSpec.getSize(heightMeasureSpec) + maxY;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // Touching the screen during a fling stops it, so the header stays where the
                // finger caught it.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // An upward drag takes over while the header is not yet fully collapsed. A
                    // downward drag takes over only if the header is partly hidden and the list is
                    // at its top; otherwise the list scrolls itself.
                    boolean collapsing = dy < 0 && getScrollY() < maxY;
                    boolean expanding = dy > 0 && getScrollY() > 0 && helper.isTop();
                    if (collapsing || expanding) {
                        dragging = true;
                        // lastY restarts here so the first scroll step does not jump by the slop
                        // distance already travelled.
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the child, and the rest of its events arrive in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY − y positive, which raises the scroll offset
                // and collapses the header. scrollBy passes through scrollTo, so the offset stays
                // between 0 and maxY.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // The sign is flipped because an upward flick has a negative y velocity but must
                // raise the scroll offset.
                int velocity = (int) -velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The fling is bounded to 0..maxY, and the invalidate starts the computeScroll
                    // frames.
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP falls through to here, so both up and cancel end the drag and release
                // the tracker.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the Scroller's next position and asks for another frame until
            // the fling ends.
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every offset is clamped to 0..maxY, so 500 with maxY 450 becomes 450. The listener hears
        // each step of both drags and flings.
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }
}
