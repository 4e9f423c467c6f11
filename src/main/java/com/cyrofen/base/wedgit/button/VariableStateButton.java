/*
 * Draws its own rounded GradientDrawable as the background and keeps that one drawable, so colour
 * changes alter it in place instead of replacing the background.
 */
package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A rounded button whose fill colour is set in code (setBgColor) and which fades out while it is
 * disabled.
 */
public class VariableStateButton extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 4dp in pixels: at density 2.0 the corners have an 8 px radius.
        background.setCornerRadius(context.getResources().getDisplayMetrics().density * 4);
        background.setColor(Color.parseColor("#4B8DFF"));
        setBackground(background);
        setTextColor(Color.WHITE);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha applies to the whole view, text included; enabling again restores full opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
