package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.chat.ChatMessageEntity;
import com.pelmevex.app130937.entity.chat.WalletEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests of the notice screens (comment and wallet notices) and of people nearby, made the way EntityRequester makes
 * its requests. The tag names the screen that asks.
 */
public class DataLoader<T> extends EntityRequester<T> {

    /** One page of the notices of the given type, older than lastId ("0": the newest). */
    public void getMessageList(String type, String lastId, String tag, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("last_id", lastId);
        get("message/notice-list", params, ChatMessageEntity.class, callback);
    }

    /** Deletes the notices of the given type whose ids are listed (comma-separated). */
    public void deleteMessages(String type, String ids, String tag, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("type", type);
        form.put("ids", ids);
        post("message/notice-delete", form, SimpleReplyEntity.class, callback);
    }

    /** One page of the wallet notices, older than lastId ("0": the newest). */
    public void loadWalletDetail(String lastId, String tag, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("last_id", lastId);
        get("wallet/notice-list", params, WalletEntity.class, callback);
    }

    /**
     * A page of the users near the given place, filtered by gender (0 all, 1 male, 2 female), by
     * when they were last there (expirelimit: 0 any time, 1 15 minutes ... 4 three days) and by age
     * band (0 any); the signed-in user's own place is kept as this one.
     */
    public void load(String longitude, String latitude, int gender, int age, int expireLimit, int page, String tag, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("longitude", longitude);
        form.put("latitude", latitude);
        form.put("gender", String.valueOf(gender));
        form.put("expirelimit", String.valueOf(expireLimit));
        form.put("age", String.valueOf(age));
        form.put("page", String.valueOf(page));
        post("user/near-list", form, com.pelmevex.app130937.entity.chat.NearbyEntity.class, callback);
    }
}
