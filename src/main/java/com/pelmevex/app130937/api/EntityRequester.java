package com.pelmevex.app130937.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.entity.forum.ResultPublishForumEntity;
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

    /**
     * One page of a board's threads, latest replied to first (the board's latest-reply list): of
     * theme type typeId (0 or less: all), of second-level sort filterValue when filterType is set.
     */
    public void request(int page, int typeId, String fid, int listMode, int sortOrder, int filterMode, int filterType,
                        String filterValue, HttpCallback callback) {
        threadList("reply", page, typeId, fid, filterType == 0 ? "0" : filterValue, callback);
    }

    /** One page of a board's threads, latest published first: of theme type typeId, of sort filterId (0: all). */
    public void requestThreadList(int page, int typeId, String fid, int listMode, int sortType, int filterType, int filterId,
                                  String filterValue, HttpCallback callback) {
        threadList("publish", page, typeId, fid, String.valueOf(filterId), callback);
    }

    /** A board's threads with the most replies first (the first page of its 精华热帖 list). */
    public void requestHotThreads(String fid, HttpCallback callback) {
        threadList("hot", 1, 0, fid, "0", callback);
    }

    private void threadList(String order, int page, int typeId, String fid, String sortId, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fid", fid);
        params.put("order", order);
        params.put("page", String.valueOf(page));
        params.put("typeid", String.valueOf(Math.max(typeId, 0)));
        params.put("sortid", sortId == null ? "0" : sortId);
        get("forum/thread-list", params, ForumListActivityEntity.class, callback);
    }

    /** Follows (favor 1) or unfollows (favor 0) board fid as the signed-in user. */
    public void collectForum(String fid, int favor, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("fid", fid);
        form.put("is_collect", String.valueOf(favor));
        post("forum/collect-forum", form, SimpleReplyEntity.class, callback);
    }

    /**
     * A reply to thread tid of board fid (threadTitle its title) as the signed-in user: to post pid
     * ("0": the thread), to the user toUid, with replyId the post answered in the floor (0: none).
     * content is the reply's paragraphs as JSON (each its inputContent and the names its images
     * were uploaded under). extra and type (the reply screen gives null and 3) are not sent.
     */
    public void publishReply(String fid, String tid, String threadTitle, String pid, String toUid, String content,
                             String replyId, String extra, int type, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("fid", fid == null ? "" : fid);
        form.put("tid", tid);
        form.put("title", threadTitle);
        form.put("pid", pid);
        form.put("touid", toUid);
        form.put("r_id", replyId);
        form.put("content", content);
        post("forum/reply", form, ResultPublishForumEntity.class, callback);
    }

    /** Likes thread tid (by authorId, titled title) as the signed-in user; type names what is liked (3: a thread). */
    public void pingThread(String authorId, String tid, String title, int type, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("is_like", "1");
        form.put("author_id", authorId);
        form.put("tid", tid);
        form.put("title", title);
        form.put("type", String.valueOf(type));
        post("forum/ping-thread", form, SimpleReplyEntity.class, callback);
    }

    /** Collects (collect 1) or stops collecting (0) thread tid as the signed-in user. */
    public void collectThread(int tid, int collect, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("tid", String.valueOf(tid));
        form.put("is_collect", String.valueOf(collect));
        post("forum/collect-thread", form, SimpleReplyEntity.class, callback);
    }

    /** An answer that is no success: code is its HTTP status. */
    public static class HttpError extends IOException {
        public final int code;

        HttpError(int code) {
            super("HTTP " + code);
            this.code = code;
        }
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
                        throw new HttpError(response.code());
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
