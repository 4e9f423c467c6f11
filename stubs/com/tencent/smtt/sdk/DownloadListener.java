package com.tencent.smtt.sdk;

/** Stand-in for the X5 WebView SDK (its browser core is fetched and loaded natively at run time,
 * which cannot happen here; the stand-in runs pages in the system WebView): told when a link is a download. */
public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
