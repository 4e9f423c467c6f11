package com.umeng.analytics;

/** Stand-in for the Umeng analytics SDK (an analytics service, not part of this build): it records nothing. */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
