package com.pelmevex.app130937.callback;

import com.pelmevex.app130937.base.retrofit.HostManager;

/** Paths on the app's host (HostManager.HOST) that the older screens load directly. */
public class ApiUrls {
    /** The picture code of the SMS requests (a JPEG, a new code each time). */
    public static final String URL_PIC_CODE = "user/pic-code";
    /** The host the WAP thread page's web body is read against (its relative links). */
    public static final String BASE_URL = HostManager.HOST;
    /** The web page where an admin manages a reply (its pid follows as ?pid=). */
    public static final String MANAGE_COMMENT_URL = BASE_URL + "wap/thread/manage-comment";
}
