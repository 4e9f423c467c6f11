/*
 * Posts a user report as a form through OkHttp 2 and answers through the HttpCallback steps.
 * report turns its six arguments into form fields, calls onBefore, then queues the call. OkHttp
 * runs its callbacks off the main thread, so each outcome is posted through mainHandler before
 * onResponse or onError runs, and onAfter follows either one. The body is parsed with fastjson
 * into the type that responseType reads from the callback's class.
 */
package com.pelmevex.app130937.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.callback.HttpCallback;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sends a report to the server (POST user/report at HostManager.HOST) and hands the answer,
 * parsed as the callback's type T, to the callback on the main thread.
 */
public class ReportRequest<T> {

    /**
     * Static, so every ReportRequest instance shares this one client.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Built on the main looper, not the current thread's, so report can be called from any thread
     * and the callback still runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void report(int userId, String reason, int belongType, int type, int belongId, int extendId, final HttpCallback<T> callback) {
        final Request request = new Request.Builder()
                .url(HostManager.HOST + "user/report")
                .post(new FormEncodingBuilder()
                        .add("user_id", String.valueOf(userId))
                        .add("reason", reason)
                        .add("belong_type", String.valueOf(belongType))
                        .add("type", String.valueOf(type))
                        .add("belong_id", String.valueOf(belongId))
                        .add("extend_id", String.valueOf(extendId))
                        .build())
                .build();
        // Runs at once on the thread that called report, before the call is queued.
        callback.onBefore(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(failed, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is parsed whatever the response status is. Only a failure to read
                    // or parse it takes the catch branch below.
                    final T result = JSON.parseObject(response.body().string(), responseType(callback));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    // Errors here are reported with the request built above, because this callback
                    // receives no request of its own.
                    deliverError(request, e, callback);
                }
            }
        });
    }

    /**
     * Posts onError and onAfter in one runnable, so on the main thread onAfter runs right after
     * the error, as it does after onResponse on success.
     */
    private void deliverError(final Request request, final Exception e, final HttpCallback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    /** T as the caller's callback subclass (new HttpCallback<SimpleReplyEntity>() {...}) names it. */
    private static Type responseType(HttpCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        // When the callback's direct superclass has no type argument, such as a plain HttpCallback
        // instance, the body is parsed as Object.class and not as T.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
