package androidx.concurrent.futures;

/**
 * The app's own string helper (not androidx API): joins two strings, e.g. the share text and its
 * title into the text that is copied.
 */
public class a_2 {

    public static String a(String first, String second) {
        return first + second;
    }
}
