/*
 * Reads an EditText's text as a String without surrounding whitespace.
 */
package com.pelmevex.app130937.activity.Chat;

import android.widget.EditText;

public final class EditTextUtil {
    public static String getTrimmedText(EditText field) {
        return field.getText().toString().trim();
    }
}
