package com.pelmevex.app130937.callback;

/** Paths on the app's host (HostManager.HOST) that the older screens load directly. */
public class ApiUrls {
    /** The picture code of the SMS requests (a JPEG, a new code each time). */
    public static final String URL_PIC_CODE = "user/pic-code";
}
