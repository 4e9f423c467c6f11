/*
 * Wraps the X5 engine's WebView behind the same IWebView interface as the system-engine view, so
 * callers can pick the engine without changing their calls. setWebviewBuilderWithBuild must run
 * once after construction. It turns on script and DOM storage, sets the builder's user agent and
 * registers its script objects. It also installs a client and a chrome client that forward events
 * to the builder's x5-prefixed callbacks. The builder is not kept in a field, so nothing outside
 * those listeners reads it later. The accessors for the system engine answer null or do nothing.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webcore.WebviewBuilder;
import webview.IWebView;

/**
 * The page's web view on the X5 engine (the X5 stand-in of stubs/com/tencent/smtt): the builder's
 * settings, script interfaces and X5 callbacks, handed to its client and chrome client.
 */
public class CustomWebviewX5 extends WebView implements IWebView {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    /**
     * Null tells callers this view runs on X5, so getX5WebView is the accessor to use.
     */
    @Override
    public android.webkit.WebView getWebView() {
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        // Only script, DOM storage and the user agent are set here; the builder's cache and debug
        // switches are not read on this engine.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUserAgentString(builder.fullUserAgent());
        // Each key is the name the page's script reaches the object by.
        for (Map.Entry<String, Object> entry : builder.jsInterfaces.entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // The listeners read the builder's x5 callback fields at each event, so this view never
        // calls the system-engine callbacks held on the same builder.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets X5 load the URL itself; a callback that returns true takes over the
                // navigation.
                return builder.x5UrlOverrideCallback != null && builder.x5UrlOverrideCallback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.x5UrlOverrideCallback != null && builder.x5UrlOverrideCallback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Null lets the request go to the network as usual.
                return builder.x5ResourceInterceptCallback == null ? null
                        : builder.x5ResourceInterceptCallback.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return builder.x5ResourceInterceptCallback == null ? null
                        : builder.x5ResourceInterceptCallback.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onReceivedSslError(handler, error);
                } else {
                    // Without a callback, loading a page with a certificate error is cancelled.
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onReceivedTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // fullscreenEnabled is shared with the system-engine view. When it is off or no
                // callback exists, the custom view is reported hidden at once, which ends the
                // page's fullscreen request.
                if (builder.fullscreenEnabled && builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onShowCustomView(view, callback);
                } else {
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // False hands the alert to X5's default handling; after returning true, the
                // callback owns the JsResult and must confirm or cancel it.
                if (builder.x5WebChromeCallback == null) {
                    return false;
                }
                builder.x5WebChromeCallback.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (builder.x5WebChromeCallback != null) {
                    builder.x5WebChromeCallback.onPermissionRequest(request);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // False means no chooser was opened; a callback that returns true must later
                // answer the ValueCallback.
                return builder.x5FileChooserCallback != null && builder.x5FileChooserCallback.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    public void runJs(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public int getScrollY2() {
        // Reads the page's vertical scroll through the X5 view's getWebScrollY rather than
        // getScrollY.
        return getWebScrollY();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    /**
     * The call has no effect on this engine.
     */
    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Null here, because hit tests on this engine come from getHitTestResult2X5.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public void release() {
        // Destroys the X5 view; it cannot be used afterwards.
        destroy();
    }
}
