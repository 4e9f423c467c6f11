package com.wangjing.utilslibrary;

/** Tells a click that comes too soon after the last one (a double tap) apart from a new click. */
public class ClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick;

    /** True when this click comes within 800 ms of the last one that was let through. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
