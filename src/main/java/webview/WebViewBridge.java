package webview;

/**
 * Holds a page's web view (either engine) for the screen that shows it.
 */
public class WebViewBridge {
    private IWebView webView;

    public WebViewBridge(IWebView webView) {
        this.webView = webView;
    }

    public IWebView getWebView() {
        return webView;
    }
}
