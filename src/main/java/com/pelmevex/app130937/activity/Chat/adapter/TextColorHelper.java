package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Sets a text view's colour from a colour resource. */
public class TextColorHelper {

    public static void setTextColor(Context context, int colorResId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }
}
