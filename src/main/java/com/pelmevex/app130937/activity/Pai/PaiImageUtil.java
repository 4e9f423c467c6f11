package com.pelmevex.app130937.activity.Pai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

/** Image helpers of the Pai screens. */
public class PaiImageUtil {

    /** Shows drawable in imageView tinted with the theme's main colour (a selected icon). */
    public static void setTint(Context context, Drawable drawable, ImageView imageView) {
        imageView.setImageDrawable(DrawableUtils.tintDrawable(drawable, ConfigHelper.getColorMainInt(context)));
    }
}
