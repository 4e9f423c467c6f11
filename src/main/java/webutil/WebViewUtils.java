package webutil;

import webview.IWebView;

/**
 * Which engine shows a page.
 */
public class WebViewUtils {

    /** True when the page is on the X5 engine. */
    public static boolean isX5Available(IWebView webView) {
        return webView != null && webView.getX5WebView() != null;
    }
}
