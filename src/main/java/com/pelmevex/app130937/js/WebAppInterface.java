package com.pelmevex.app130937.js;

import android.content.Context;

import webview.IWebView;

/**
 * The app's script interface ("QFNew" / "QFH5") for a page: the page's web view, whether it is a
 * page of its own (not a thread), the thread id, and the height of the bar over it.
 */
public class WebAppInterface {
    public final Context context;
    public final IWebView webView;
    public final boolean standalone;
    public final String tid;
    public final int type;
    public final int barHeight;

    public WebAppInterface(Context context, IWebView webView, boolean standalone, String tid, int type, int barHeight) {
        this.context = context;
        this.webView = webView;
        this.standalone = standalone;
        this.tid = tid;
        this.type = type;
        this.barHeight = barHeight;
    }
}
