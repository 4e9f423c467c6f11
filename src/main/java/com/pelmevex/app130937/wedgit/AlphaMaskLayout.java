package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A see-through dark layer laid over a page's content while a popup (a filter) is open below
 * the bar. While shown, a tap on it is taken, so the content below gets none.
 */
public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        setClickable(true);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideMask() {
        hide();
    }

    public void toggleMask() {
        if (getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }
}
