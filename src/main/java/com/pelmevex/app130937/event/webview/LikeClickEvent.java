/*
 * Holds one JsCallback given at construction and returned unchanged by getCallback.
 */
package com.pelmevex.app130937.event.webview;

import com.pelmevex.app130937.js.JsCallback;

public class LikeClickEvent {
    private JsCallback callback;

    public LikeClickEvent(JsCallback callback) {
        this.callback = callback;
    }

    public JsCallback getCallback() {
        return callback;
    }
}
