package com.pelmevex.app130937.util;

/** Start-up bookkeeping: when the app process started. */
public class StartupUtils {
    private static long startTime;

    public static void init() {
        startTime = System.currentTimeMillis();
    }

    public static long getStartTime() {
        return startTime;
    }
}
