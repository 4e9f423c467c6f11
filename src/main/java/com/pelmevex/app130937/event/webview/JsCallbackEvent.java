/*
 * Carries one JsWapCallback reference, which getCallback returns.
 */
package com.pelmevex.app130937.event.webview;

import com.pelmevex.app130937.js.JsWapCallback;

public class JsCallbackEvent {
    private JsWapCallback callback;

    public JsWapCallback getCallback() {
        return callback;
    }
}
