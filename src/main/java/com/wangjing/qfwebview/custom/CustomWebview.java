/*
 * Wraps the system WebView behind the IWebView interface, so callers can drive it without knowing
 * the engine. After construction, setWebviewBuilderWithBuild must run once. It applies the
 * builder's settings, registers its script objects and installs a client and a chrome client.
 * These pass each page event to the builder's callback, or fall back to a refusing or default
 * answer when that callback is null. The builder is also kept in a field so that scroll changes
 * reach its listener; until the build call they are dropped. The accessors for the X5 engine
 * answer null here.
 */
package com.wangjing.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import webcore.WebviewBuilder;
import webview.IWebView;

/**
 * The page's web view on the system WebView engine. setWebviewBuilderWithBuild turns the builder
 * into settings, script interfaces and the WebView's client and chrome client, which hand each
 * event to the builder's callbacks.
 */
public class CustomWebview extends WebView implements IWebView {
    /**
     * Set by setWebviewBuilderWithBuild and null before it, which onScrollChanged checks for.
     */
    private WebviewBuilder builder;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /**
     * Null tells callers this view runs on the system engine, so getWebView is the accessor to
     * use.
     */
    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        this.builder = builder;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With caching off, LOAD_NO_CACHE fetches every resource from the network and ignores the
        // HTTP cache.
        settings.setCacheMode(builder.cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString(builder.fullUserAgent());
        // This is a static switch that turns remote debugging on or off for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(builder.debugEnabled);
        // Each map key becomes the global name the page's script uses for the value object; the
        // objects appear in the page from its next load on.
        for (Map.Entry<String, Object> entry : builder.jsInterfaces.entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // The listeners below read the builder's callback fields at each event, so callbacks set
        // on the builder after this call still take effect.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; a callback that returns
                // true takes over the navigation.
                return builder.urlOverrideCallback != null && builder.urlOverrideCallback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.urlOverrideCallback != null && builder.urlOverrideCallback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Null lets the request go to the network as usual.
                return builder.resourceInterceptCallback == null ? null
                        : builder.resourceInterceptCallback.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return builder.resourceInterceptCallback == null ? null
                        : builder.resourceInterceptCallback.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onReceivedSslError(handler, error);
                } else {
                    // Cancelling stops loading a page whose certificate check failed instead of
                    // going on.
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onReceivedTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // When fullscreen is off or no callback exists, the page is told at once that the
                // custom view is hidden, which ends its fullscreen request.
                if (builder.fullscreenEnabled && builder.webChromeCallback != null) {
                    builder.webChromeCallback.onShowCustomView(view, callback);
                } else {
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // False leaves the alert to the WebView's own handling. After returning true, the
                // callback must confirm or cancel the result, or the page's script stays blocked.
                if (builder.webChromeCallback == null) {
                    return false;
                }
                builder.webChromeCallback.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (builder.webChromeCallback != null) {
                    builder.webChromeCallback.onPermissionRequest(request);
                } else {
                    // Without a callback, the page's requests for camera, microphone and similar
                    // resources are refused.
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // False means no chooser was opened; a callback that returns true must later pass
                // the picked URIs, or null, to the ValueCallback.
                return builder.fileChooserCallback != null && builder.fileChooserCallback.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first to keep the view's own scroll handling; the listener then gets
        // the new and old offsets in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (builder != null && builder.scrollListener != null) {
            builder.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void runJs(String script) {
        // No callback is passed, so the script's result is dropped; the WebView needs this call on
        // the UI thread.
        evaluateJavascript(script, null);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // CookieManager switches third-party cookies per WebView, so this affects only this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public WebView.HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    /**
     * Null here, because hit tests on this engine come from getHitTestResult2.
     */
    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return null;
    }

    @Override
    public void release() {
        // Loading stops before the child views are removed and the WebView is destroyed; the view
        // cannot be used after this.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
