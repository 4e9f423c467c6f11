package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 WebView SDK (its browser core is fetched and loaded natively at run time,
 * which cannot happen here; the stand-in runs pages in the system WebView): the browser's chrome client. */
public interface IX5WebChromeClient {

    /** Told when the full-screen view that a page showed (a video) is closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
