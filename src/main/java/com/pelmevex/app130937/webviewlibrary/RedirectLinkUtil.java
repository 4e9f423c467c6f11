package com.pelmevex.app130937.webviewlibrary;

import android.content.Context;

import config.UrlConfig;

/** Addresses and switches the web pages' native helpers share. */
public class RedirectLinkUtil {
    /** Where a reply from the native reply view is posted (ReplyService's fast reply). */
    public static final String REPLY_PATH = "reply/fast-reply";

    public static String getReplyUrl(Context context) {
        return UrlConfig.getUrl(REPLY_PATH);
    }

    /** Full-screen web video always gets the native back button, the only way out of it on pages that draw none. */
    public static boolean isVideoBackEnabled() {
        return true;
    }
}
