package com.wangjing.utilslibrary;

import android.graphics.Color;

/** Colour arithmetic for fading bars and icons. */
public class ColorUtil {
    public static final ColorUtil INSTANCE = new ColorUtil();

    /** The colour with its alpha set to the fraction (0 transparent .. 1 opaque). */
    public int withAlpha(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(Math.round(255 * f), Color.red(color), Color.green(color), Color.blue(color));
    }

    public int applyAlpha(int color, float fraction) {
        return withAlpha(color, fraction);
    }

    public int getAlphaColor(int color, float fraction) {
        return withAlpha(color, fraction);
    }
}
