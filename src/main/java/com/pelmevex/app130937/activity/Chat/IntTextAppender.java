/*
 * Appends a number and then a text to a caller-held StringBuilder and shows its whole accumulated
 * content in a TextView.
 */
package com.pelmevex.app130937.activity.Chat;

import android.widget.TextView;

public final class IntTextAppender {
    public static void appendNumberAndText(StringBuilder builder, int number, String text, TextView textView) {
        builder.append(number);
        builder.append(text);
        textView.setText(builder.toString());
    }
}
