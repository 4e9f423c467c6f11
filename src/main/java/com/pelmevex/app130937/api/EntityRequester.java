package com.pelmevex.app130937.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.forum.Forum_48HotActivityEntity;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Requests of the older screens: a GET on the app's host whose JSON answer is parsed into the
 * entity the request names. The HttpCallback hears onBefore, then onResponse or onError, then
 * onAfter, all on the main thread.
 */
public class EntityRequester<T> {

    /** One page of hot threads, ordered by sortType. */
    public void requestHotList(int page, String sortType, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("sort", sortType);
        get("forum/hot-list", params, Forum_48HotActivityEntity.class, callback);
    }

    @SuppressWarnings("unchecked")
    protected void get(String path, Map<String, String> params, final Class<?> type, final HttpCallback callback) {
        HttpUrl.Builder url = HttpUrl.get(HostManager.HOST).newBuilder().addPathSegments(path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        String address = url.build().toString();
        send(new okhttp3.Request.Builder().url(address).build(), type, callback);
    }

    /** A POST of a form on the app's host, answered as get answers. */
    protected void post(String path, Map<String, String> form, Class<?> type, HttpCallback callback) {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        String address = HttpUrl.get(HostManager.HOST).newBuilder().addPathSegments(path).build().toString();
        send(new okhttp3.Request.Builder().url(address).post(body.build()).build(), type, callback);
    }

    private void send(okhttp3.Request call, final Class<?> type, final HttpCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(call.url().toString()).build();
        callback.onBefore(request);
        ApiClient.getInstance().getOkHttpClient().newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                        callback.onAfter();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object entity = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    entity = JSON.parseObject(response.body().string(), type);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Object result = entity;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onError(request, failure);
                        } else {
                            callback.onResponse(result);
                        }
                        callback.onAfter();
                    }
                });
            }
        });
    }
}
