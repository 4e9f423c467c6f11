package androidx.databinding;

/**
 * The app's own string helper (not androidx API): the part of a string from start up to dropCount
 * characters before its end, e.g. a("123", 1, 0) gives "12".
 */
public class c_2 {

    public static String a(String text, int dropCount, int start) {
        return text.substring(start, text.length() - dropCount);
    }
}
