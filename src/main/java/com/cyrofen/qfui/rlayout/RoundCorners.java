/*
 * Turns the r_corner_radius attribute into an outline clip. apply reads the dimension and changes
 * nothing when the attributes are null or the radius is 0 or less. Otherwise it installs an
 * outline provider and turns on clipping.
 */
package com.cyrofen.qfui.rlayout;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.pelmevex.app130937.R;

/**
 * Clips an R* view (background and content) to a rounded rectangle of the radius given by the
 * r_corner_radius attribute.
 */
final class RoundCorners {

    private RoundCorners() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RLayout);
        final float radius = a.getDimension(R.styleable.RLayout_r_corner_radius, 0f);
        // The radius is read first, because the TypedArray goes back to the pool here.
        a.recycle();
        if (radius <= 0f) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Built from the current size on each call, so the corners stay right after a
                // resize.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
