package com.pelmevex.app130937.js;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

/**
 * A page's script function handed to a bridge method (QfWapJsScope): the page keeps its function
 * under an index on the injected object, and apply runs it there with the given arguments.
 */
public class JsCallback {

    private final WeakReference<WebView> webViewRef;
    private final String injectedName;
    private final int index;

    public JsCallback(WebView view, String injectedName, int index) {
        this.webViewRef = new WeakReference<>(view);
        this.injectedName = injectedName;
        this.index = index;
    }

    /** Runs injectedName.callback(index, args...) in the page; strings go as JSON string literals. */
    public void apply(Object... args) throws JsCallbackException {
        WebView view = webViewRef.get();
        if (view == null) {
            throw new JsCallbackException("the WebView of this callback is gone");
        }
        StringBuilder script = new StringBuilder("javascript:").append(injectedName).append(".callback(").append(index);
        for (Object arg : args) {
            script.append(',').append(arg instanceof String ? JSON.toJSONString(arg) : String.valueOf(arg));
        }
        view.loadUrl(script.append(')').toString());
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
