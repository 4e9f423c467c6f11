package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Backgrounds drawn in code: a solid rounded shape in one colour. */
public class ShapeUtil {

    /** Gives view a solid background of color with corners of radius pixels. */
    public static void setShapeBackground(View view, int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        view.setBackground(shape);
    }

    /** The same solid rounded background (a badge's). */
    public static void setRoundBackground(View view, int color, int radius) {
        setShapeBackground(view, color, radius);
    }
}
