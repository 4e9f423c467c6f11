package com.pelmevex.app130937.util;

/** Page state shared between screens: count is reset each time a screen resumes. */
public class PageStateHolder {
    public static int count = 0;
}
