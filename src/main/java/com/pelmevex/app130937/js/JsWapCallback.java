package com.pelmevex.app130937.js;

import com.tencent.smtt.sdk.WebView;

/**
 * A page's script function handed to the native side through the WAP page's bridge
 * (InjectedWapChromeClient): apply runs it in the page as JsCallback does.
 */
public class JsWapCallback extends JsCallback {

    public JsWapCallback(WebView view, String injectedName, int index) {
        super(view, injectedName, index);
    }

    @Override
    public void apply(Object... args) throws JsCallbackException {
        try {
            super.apply(args);
        } catch (JsCallback.JsCallbackException e) {
            throw new JsCallbackException(e.getMessage());
        }
    }

    public static class JsCallbackException extends JsCallback.JsCallbackException {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
