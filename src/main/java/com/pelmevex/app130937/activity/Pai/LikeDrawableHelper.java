/*
 * Tints a drawable with the app's primary colour and shows it in an image view.
 */
package com.pelmevex.app130937.activity.Pai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmevex.app130937.R;

/** Shows a liked heart in the app's theme colour. */
public class LikeDrawableHelper {

    public static void setTintedDrawable(Context context, Drawable drawable, ImageView imageView) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource; wrap lets DrawableCompat tint it on every API
        // level.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, ContextCompat.getColor(context, R.color.colorPrimary));
        imageView.setImageDrawable(tinted);
    }
}
