package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The full-screen "swipe up for the next video" hint: it takes the first touch and, when the
 * finger lifts, hides itself so the video below can be used.
 */
public class HintGestureDetectLayout extends FrameLayout {

    public HintGestureDetectLayout(Context context) {
        this(context, null);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setVisibility(View.GONE);
        }
        return true;
    }
}
