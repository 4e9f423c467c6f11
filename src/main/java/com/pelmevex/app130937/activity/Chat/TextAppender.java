/*
 * Appends text to a caller-held StringBuilder and displays everything the builder holds so far.
 */
package com.pelmevex.app130937.activity.Chat;

import android.widget.TextView;

public final class TextAppender {
    public static void appendText(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

}
