package com.pelmevex.app130937.event.webview;

public class JsCallbackEvent {
    private CallbackEntity callback;

    public CallbackEntity getCallback() {
        return callback;
    }

    public static class CallbackEntity {
    }
}
