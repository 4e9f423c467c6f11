package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** Stand-in for the X5 WebView SDK (its browser core is fetched and loaded natively at run time,
 * which cannot happen here; the stand-in runs pages in the system WebView): a request a page makes. */
public interface WebResourceRequest {

    Uri getUrl();
}
