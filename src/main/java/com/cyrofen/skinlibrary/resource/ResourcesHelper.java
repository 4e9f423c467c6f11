package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import com.cyrofen.skinlibrary.ConfigProvider;

/** Makes the app use the current skin: the downloaded package if there is one, else the built-in one. */
public class ResourcesHelper {

    public static void loadResource(Context context) {
        ConfigProvider.getInstance(context).reload(context);
    }
}
