package com.cyrofen.base.util;

/** Digit checks on typed text. */
public class DigitsUtils {

    /** True when the text holds only the digits 0-9 (an empty text too: nothing typed is no error). */
    public static boolean isNumeric(String text) {
        return text == null || text.matches("[0-9]*");
    }
}
