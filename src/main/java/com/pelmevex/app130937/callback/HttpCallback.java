package com.pelmevex.app130937.callback;

import com.squareup.okhttp.Request;

/**
 * Callback of the older OkHttp 2 requests (com.pelmevex.app130937.api): onBefore when the request
 * goes out, then onResponse with the parsed answer or onError, and onAfter last. Screens override
 * the steps they need.
 */
public class HttpCallback<T> {

    public void onBefore(Request request) {
    }

    public void onResponse(T response) {
    }

    public void onError(Request request, Exception e) {
    }

    public void onAfter() {
    }
}
