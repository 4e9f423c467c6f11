package com.tencent.smtt.sdk;

/** Stand-in for the X5 WebView SDK (its browser core is fetched and loaded natively at run time,
 * which cannot happen here; the stand-in runs pages in the system WebView): receives a value later. */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {

    @Override
    void onReceiveValue(T value);
}
