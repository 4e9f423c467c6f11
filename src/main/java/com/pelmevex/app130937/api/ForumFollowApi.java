package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.my.RequestPrivateMsgContentEntity;
import com.pelmevex.app130937.entity.my.ResultPrivateMsgEntity;
import com.pelmevex.app130937.entity.my.ResultTipMessageEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The message screens' requests (tip messages of one type, clearing them, private messages), made the way
 * EntityRequester makes its requests.
 */
public class ForumFollowApi<T> extends EntityRequester<T> {

    /** Tip messages of the given type, starting after the first `page` messages. */
    public void getTipMessages(int type, String page, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", page);
        get("message/tip-list", params, ResultTipMessageEntity.class, callback);
    }

    /** Clears the tip messages of the given type up to the newest one, mid. */
    public void clearTipMessages(int type, int mid, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));
        params.put("mid", String.valueOf(mid));
        get("message/clear", params, SimpleReplyEntity.class, callback);
    }

    /** One page of the user's private-message conversations. */
    public void requestPrivateMsgList(int page, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        get("message/private-list", params, ResultPrivateMsgEntity.class, callback);
    }

    /** One page of the messages of conversation plId. */
    public void requestPrivateMsgHistory(int page, int plId, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pl_id", String.valueOf(plId));
        get("message/private-history", params, RequestPrivateMsgContentEntity.class, callback);
    }

    /** Follows (action 1) or stops following (0) user uid as the signed-in user. */
    public void followUser(String uid, int action, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("uid", uid);
        form.put("type", String.valueOf(action));
        post("user/follow", form, SimpleReplyEntity.class, callback);
    }
}
