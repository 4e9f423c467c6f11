package com.pelmevex.app130937;

import android.widget.TextView;

public class TextViewUtils {

    /** Shows prefix followed by text. */
    public static void setText(String prefix, String text, TextView view) {
        view.setText(prefix + text);
    }
}
