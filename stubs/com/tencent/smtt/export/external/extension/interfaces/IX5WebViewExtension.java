package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

/**
 * Stand-in for the X5 WebView SDK (its browser core is fetched and loaded natively at run time,
 * which cannot happen here; the stand-in runs pages in the system WebView): the X5 core's own
 * settings; without the core there is none (WebView.getX5WebViewExtension() gives null).
 */
public interface IX5WebViewExtension {

    Object invokeMiscMethod(String method, Bundle data);
}
