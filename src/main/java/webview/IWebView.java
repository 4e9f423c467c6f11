package webview;

import android.view.View;

import webcore.WebviewBuilder;

/**
 * A page's web view, whichever engine shows it: the system WebView (CustomWebview) or X5
 * (CustomWebviewX5).
 */
public interface IWebView {

    /** The view to add to a layout. */
    View getIView();

    /** The system WebView, or null on the X5 engine. */
    android.webkit.WebView getWebView();

    /** The X5 WebView, or null on the system engine. */
    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Sets the view up from the builder: settings, user agent, script interfaces, callbacks. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    /** Runs a script in the page. */
    void runJs(String script);

    void scrollTo(int x, int y);

    /** The page's vertical scroll offset. */
    int getScrollY2();

    String getUserAgentString();

    void setAcceptThirdPartyCookies(boolean accept);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    /** Stops the page and frees the view. */
    void release();
}
