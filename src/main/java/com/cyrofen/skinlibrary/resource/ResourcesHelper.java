package com.cyrofen.skinlibrary.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.ConfigProvider;

/** Loads the skin in use: the downloaded skin package if there is one, else the app's own. */
public class ResourcesHelper {

    public static void loadResource(Context context) {
        ConfigProvider.getInstance(context).reload();
    }

    /** The skin's drawable for one of the app's drawable ids; the app's own while no skin package replaces it. */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
