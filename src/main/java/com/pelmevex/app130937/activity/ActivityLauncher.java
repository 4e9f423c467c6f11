package com.pelmevex.app130937.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens a screen by its class, from an activity or from any other context. */
public class ActivityLauncher {

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Class<?> cls) {
        start(context, cls);
    }
}
