package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import com.cyrofen.skinlibrary.ConfigProvider;

/** Loads the skin in use: the downloaded skin package if there is one, else the app's own. */
public class ResourcesHelper {

    public static void loadResource(Context context) {
        ConfigProvider.getInstance(context).reload();
    }
}
