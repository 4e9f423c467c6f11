/*
 * The clear mark lives in the end (right) compound-drawable slot. A text watcher and focus changes
 * both call updateClearMark, which puts the mark in or takes it out. onTouchEvent treats a release
 * over the mark's area as a clear. Clearing the text fires the watcher again, which hides the
 * mark.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** An input field that shows a clear mark at its end while it has focus and text; a tap on the mark empties it. */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clearMark;
    private ClearListener clearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mark's bounds are set to the text size, because setCompoundDrawables draws a
        // drawable only with the bounds it already has.
        clearMark = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearMark.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        // The mark shows only when all four hold: focus, enabled, non-null text and at least one
        // character.
        boolean show = hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Replaces only the end slot and keeps whatever the other three slots already hold.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearMark : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The identity check makes sure the mark is actually showing. The x test takes touches
        // from the mark's width before the right padding: at width 600, padding 20 and a 40px
        // mark, x must be at least 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearMark
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which removes the mark again.
            setText("");
            if (clearListener != null) {
                clearListener.onClick();
            }
            // Consuming the release stops the field's own touch handling from acting on this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Told after a tap on the clear mark has emptied the field. */
    public void setOnClickClearListener(ClearListener listener) {
        clearListener = listener;
    }

    public interface ClearListener {
        void onClick();
    }
}
