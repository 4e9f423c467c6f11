package com.pelmevex.app130937.weboffonline;

import android.content.Context;
import android.webkit.WebSettings;

/** Warms up the web engine at start, so the first web page of a chat or a post opens faster. */
public class ChatAdapterListener {
    public static final ChatAdapterListener INSTANCE = new ChatAdapterListener();
    private String userAgent;

    public void preload(Context context) {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException noWebView) {
                userAgent = "";
            }
        }
    }
}
