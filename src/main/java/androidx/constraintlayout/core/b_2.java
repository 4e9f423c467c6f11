package androidx.constraintlayout.core;

/**
 * The app's own string helper (not androidx API): an int followed by a string, as in fid + "".
 */
public class b_2 {

    public static String a(int value, String suffix) {
        return value + suffix;
    }
}
