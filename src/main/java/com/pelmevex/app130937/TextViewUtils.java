package com.pelmevex.app130937;

import android.widget.TextView;

/** Sets a text view to a label followed by its text. */
public class TextViewUtils {

    public static void setText(String label, String text, TextView view) {
        view.setText((label == null ? "" : label) + (text == null ? "" : text));
    }
}
