/*
 * Builds one TextView per tag and places the labels left to right, starting a new line whenever
 * the next label would pass the content width. setLabels replaces the children. onMeasure and
 * onLayout walk the children with the same wrap rule, so the positions onLayout gives match the
 * height onMeasure reported. The single spacing value serves as the gap between labels, the gap
 * between lines and the label padding.
 */
package com.pelmevex.app130937.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.my.TagsData;

import java.util.List;

/**
 * A user's tags as labels, each in its own text colour and background, laid out in lines that
 * wrap like text.
 */
public class LabelLayout extends ViewGroup {
    /**
     * Gap in pixels, fixed at construction from the display density; at density 2 it is 16 px.
     */
    private final int spacing;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (getResources().getDisplayMetrics().density * 8);
    }

    /** clickable: whether the labels take taps (and show their pressed state). */
    public void setLabels(List<TagsData> labels, boolean clickable) {
        // Earlier labels are cleared first, so each call replaces the list rather than appending
        // to it.
        removeAllViews();
        int padding = spacing;
        for (TagsData label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label.getName());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            // A zero colour or background resource id means none, and the TextView keeps its
            // default.
            if (label.getTextColor() != 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            }
            if (label.getBackground() != 0) {
                view.setBackgroundResource(label.getBackground());
            }
            view.setClickable(clickable);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A label wraps only when its line already holds one (x > 0), so a label wider than
            // maxWidth sits alone on its own line instead of leaving an empty line above it. With
            // maxWidth 300 and spacing 16, a 200-px label leaves x at 216, and a 100-px label then
            // gives 316 > 300 and starts a new line.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x carries a trailing gap after each label, so subtracting spacing gives the line's
            // real right edge.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // Only when the parent sets no width limit does the view shrink to its widest line.
        // Otherwise it takes the full size offered.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? usedWidth + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This is the same wrap test as in onMeasure, applied to the width actually given.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
