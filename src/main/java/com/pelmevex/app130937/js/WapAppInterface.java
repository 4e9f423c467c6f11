package com.pelmevex.app130937.js;

import android.content.Context;

import webview.IWebView;

/**
 * The script interface a thread page reaches as "QFNewPost": it knows the page (pageKey, the
 * tag of the events it answers) and, once the thread is loaded, its forum, thread, author and
 * whether it is anonymous.
 */
public class WapAppInterface {
    public final Context context;
    public final IWebView webView;
    public final String pageKey;
    public int fid;
    public int tid;
    public int authorId;
    public int anonymous;

    public WapAppInterface(Context context, IWebView webView, String pageKey) {
        this.context = context;
        this.webView = webView;
        this.pageKey = pageKey;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
