/*
 * Inflates warning_view2 into itself and stays hidden until showWarning. A single posted Runnable
 * hides it, and every new warning reschedules that Runnable.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelmevex.app130937.databinding.WarningView2Binding;

/** A warning strip over a form (warning_view2): showWarning shows the text, which hides again after a while. */
public class WarningView extends FrameLayout {
    private static final long SHOW_MILLIS = 3000;

    private final WarningView2Binding binding;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WarningView2Binding.inflate(LayoutInflater.from(context), this, true);
        // The view stays hidden until the first showWarning call.
        setVisibility(GONE);
    }

    public void showWarning(String text) {
        binding.warningText.setText(text);
        setVisibility(VISIBLE);
        // Removing the pending hide restarts the timer: calls at 0s and 2s hide the view at 5s,
        // not at 3s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
