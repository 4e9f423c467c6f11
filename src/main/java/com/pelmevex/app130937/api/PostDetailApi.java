package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.forum.PostStringEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The WAP thread page's request: the thread's web page (forum/view-thread), one page of its replies. */
public class PostDetailApi<T> extends EntityRequester<T> {

    /**
     * The page of thread tid as the given user and device ask for it: replies ordered by orderType
     * and sort, only the author's when onlyAuthor is 1, page page (or the one holding replyId).
     */
    public void requestPostDetail(String tid, String uid, String token, String deviceId, String platform, String channel,
                                  String userAgent, String network, String version, String clientId, String orderType,
                                  String sort, String onlyAuthor, String replyId, String page, String point, String admin,
                                  HttpCallback<PostStringEntity> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("tid", tid);
        params.put("uid", uid);
        params.put("token", token);
        params.put("device", deviceId);
        params.put("platform", platform);
        params.put("channel", channel);
        params.put("user_agent", userAgent);
        params.put("network", network);
        params.put("version", version);
        params.put("client_id", clientId);
        params.put("order_type", orderType);
        params.put("sort", sort);
        params.put("only_author", onlyAuthor);
        params.put("reply_id", replyId);
        params.put("page", page);
        params.put("point", point);
        params.put("is_admin", admin);
        get("forum/view-thread", params, PostStringEntity.class, callback);
    }
}
