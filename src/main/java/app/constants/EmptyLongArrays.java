/*
 * Holds four shared zero-length long arrays, which have no elements anyone could modify.
 */
package app.constants;

public final class EmptyLongArrays {
    public static final long[] first = {};
    public static final long[] second = {};
    public static final long[] third = {};
    public static final long[] fourth = {};
}
