/*
 * Gathers a web view's setup in public fields, with fluent setters that each assign one field and
 * return this so that calls chain. Callbacks come in two parallel sets, the system WebView types
 * and the X5 types, and nothing here chooses between them or checks that either set is filled.
 * fullUserAgent is the only method that derives a value, joining userAgent, appInfo and deviceId
 * into one agent string.
 */
package webcore;

import java.util.LinkedHashMap;
import java.util.Map;

import appconfig.AppInfo;
import webclient.FileChooserCallback;
import webclient.ResourceInterceptCallback;
import webclient.UrlOverrideCallback;
import webclient.WebChromeCallback;
import x5client.X5FileChooserCallback;
import x5client.X5ResourceInterceptCallback;
import x5client.X5UrlOverrideCallback;
import x5client.X5WebChromeCallback;

/**
 * What a web view is set up with (IWebView.setWebviewBuilderWithBuild): the app's identity in the
 * user agent, the script interfaces by name, and the page's callbacks for either engine.
 */
public class WebviewBuilder {
    public AppInfo appInfo;
    public String userAgent;
    public String deviceId;
    public String pageKey;
    public int noValue;
    public boolean fullscreenEnabled;
    public boolean cacheEnabled;
    public boolean debugEnabled;

    /**
     * Script objects keyed by name in the order first added; addJsInterface with a name already
     * present replaces its object but keeps its earlier place in the order.
     */
    public final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    public ScrollListener scrollListener;
    public FileChooserCallback fileChooserCallback;
    public UrlOverrideCallback urlOverrideCallback;
    public WebChromeCallback webChromeCallback;
    public ResourceInterceptCallback resourceInterceptCallback;
    public X5FileChooserCallback x5FileChooserCallback;
    public X5UrlOverrideCallback x5UrlOverrideCallback;
    public X5WebChromeCallback x5WebChromeCallback;
    public X5ResourceInterceptCallback x5ResourceInterceptCallback;

    /** The page scrolled. */
    public interface ScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public WebviewBuilder addJsInterface(Object jsInterface, String name) {
        jsInterfaces.put(name, jsInterface);
        return this;
    }

    public WebviewBuilder setScrollListener(ScrollListener listener) {
        scrollListener = listener;
        return this;
    }

    public WebviewBuilder setFileChooserCallback(FileChooserCallback callback) {
        fileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setUrlOverrideCallback(UrlOverrideCallback callback) {
        urlOverrideCallback = callback;
        return this;
    }

    public WebviewBuilder setWebChromeCallback(WebChromeCallback callback) {
        webChromeCallback = callback;
        return this;
    }

    public WebviewBuilder setResourceInterceptCallback(ResourceInterceptCallback callback) {
        resourceInterceptCallback = callback;
        return this;
    }

    public WebviewBuilder setX5FileChooserCallback(X5FileChooserCallback callback) {
        x5FileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setX5UrlOverrideCallback(X5UrlOverrideCallback callback) {
        x5UrlOverrideCallback = callback;
        return this;
    }

    public WebviewBuilder setX5WebChromeCallback(X5WebChromeCallback callback) {
        x5WebChromeCallback = callback;
        return this;
    }

    public WebviewBuilder setX5ResourceInterceptCallback(X5ResourceInterceptCallback callback) {
        x5ResourceInterceptCallback = callback;
        return this;
    }

    /**
     * The user agent: the given one with the app's name and version, and the device id.
     */
    public String fullUserAgent() {
        // A null userAgent starts from an empty string, and each later part begins with "; ", so
        // userAgent "UA", packageName "p", versionName "1.0" and deviceId "d" give "UA; p/1.0;
        // deviceid/d", while a null userAgent gives "; p/1.0; deviceid/d".
        StringBuilder ua = new StringBuilder(userAgent == null ? "" : userAgent);
        // The parts are independent: a null appInfo drops the name and version, yet the device id
        // is still appended when it is set.
        if (appInfo != null) {
            ua.append("; ").append(appInfo.packageName).append('/').append(appInfo.versionName);
        }
        if (deviceId != null) {
            ua.append("; deviceid/").append(deviceId);
        }
        return ua.toString();
    }
}
