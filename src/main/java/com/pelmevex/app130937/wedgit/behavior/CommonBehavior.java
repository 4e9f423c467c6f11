package com.pelmevex.app130937.wedgit.behavior;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * The behaviour of a column's top bar in a CoordinatorLayout: it slides away while the list
 * scrolls down by more than minOffset, and back while it scrolls up by more than maxOffset (or on
 * show()). In a channel the channel's own bar does this, and the column's bar stays.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private boolean inChannel;
    private int minOffset;
    private int maxOffset;
    private int duration;
    private int delay;
    private Interpolator interpolator;
    private int scrolled;

    /** The view's behaviour: the one its CoordinatorLayout params hold, else a new one set on them. */
    public static CommonBehavior from(View view) {
        CommonBehavior behavior = null;
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            if (params.getBehavior() instanceof CommonBehavior) {
                behavior = (CommonBehavior) params.getBehavior();
            } else {
                behavior = new CommonBehavior();
                params.setBehavior(behavior);
            }
        } else {
            behavior = new CommonBehavior();
        }
        behavior.child = view;
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        return this;
    }

    public CommonBehavior setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    /** One offset for both directions. */
    public CommonBehavior setTopOffset(int offset) {
        return setMinOffset(offset).setMaxOffset(offset);
    }

    /** The same flag as setInChannel, under the topic column's name. */
    public CommonBehavior setEnabledOnChannel(boolean inChannel) {
        return setInChannel(inChannel);
    }

    /** How long the bar waits before it moves. */
    public CommonBehavior setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Brings the bar back. */
    public void show() {
        scrolled = 0;
        if (child != null) {
            child.animate().translationY(0).setStartDelay(delay).setDuration(duration).setInterpolator(interpolator).start();
        }
    }

    /** Back to the start: the bar shown. */
    public void reset() {
        show();
    }

    private void hide() {
        child.animate().translationY(-child.getHeight()).setStartDelay(delay).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return !inChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        this.child = child;
        // a change of direction starts the count again
        scrolled = (scrolled > 0) == (dy > 0) ? scrolled + dy : dy;
        if (scrolled > minOffset && child.getTranslationY() == 0) {
            hide();
        } else if (-scrolled > maxOffset && child.getTranslationY() != 0) {
            show();
        }
    }
}
