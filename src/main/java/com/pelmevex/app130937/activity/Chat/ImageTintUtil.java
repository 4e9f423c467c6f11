/*
 * Tints a drawable with a color looked up from a resource id and shows the tinted result in an
 * ImageView.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.util.DrawableUtils;

public final class ImageTintUtil {
    public static void tintImage(Context ctx, int colorId, Drawable drawable, ImageView imageView) {
        // colorId is a color resource id, resolved against ctx before tinting.
        imageView.setImageDrawable(DrawableUtils.tintDrawable(drawable, ContextCompat.getColor(ctx, colorId)));
    }
}
