package com.wangjing.utilslibrary;

/** Checks on text that the input screens share. */
public class StringUtils {

    /** Null, empty or only white space. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasContent(String s) {
        return !isEmpty(s);
    }

    /** Digits only (at least one). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    /** A password is 6 to 16 characters long, as the screens tell the user. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    public static boolean isValidPassword(String password) {
        return isPasswordValid(password);
    }

    public static boolean isPasswordLengthValid(String password) {
        return isPasswordValid(password);
    }
}
