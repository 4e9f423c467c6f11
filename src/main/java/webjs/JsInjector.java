/*
 * Sends script to whichever engine backs an IWebView. inject runs it through runJs and returns no
 * result. evaluate prefers the X5 view and falls back to the system view, passing a callback of
 * the matching type.
 */
package webjs;

import webview.IWebView;

/**
 * Runs a script in a page, on either engine; with a callback, the script's result is handed to
 * the callback of that engine.
 */
public class JsInjector {

    public static void inject(IWebView webView, String script) {
        if (webView != null && script != null) {
            webView.runJs(script);
        }
    }

    public static void evaluate(IWebView webView, String script, android.webkit.ValueCallback<String> callback) {
        com.tencent.smtt.sdk.ValueCallback<String> x5Callback = null;
        if (callback != null) {
            // The X5 engine takes its own ValueCallback type, so the system callback is wrapped to
            // receive X5 results. A null callback stays null on both paths.
            x5Callback = new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    callback.onReceiveValue(value);
                }
            };
        }
        evaluate(webView, script, callback, x5Callback);
    }

    public static void evaluate(IWebView webView, String script, android.webkit.ValueCallback<String> callback,
                                com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        if (webView == null) {
            return;
        }
        // X5 is checked first, so a view that exposes both engines runs on X5. With neither engine
        // present, nothing runs and no callback fires.
        if (webView.getX5WebView() != null) {
            webView.getX5WebView().evaluateJavascript(script, x5Callback);
        } else if (webView.getWebView() != null) {
            webView.getWebView().evaluateJavascript(script, callback);
        }
    }
}
