package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app130937.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app130937.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app130937.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app130937.entity.pai.SimpleReplyEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests of the pai screens that go through the older HttpCallback path (EntityRequester):
 * the latest feed, the square, the hot pais, the topics, the active users and a reply to a pai.
 */
public class EntityLoader<T> extends EntityRequester<T> {

    /** One page of the latest pais, older than lastId (0: the newest). */
    public void load(int page, int lastId, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("last_id", String.valueOf(lastId));
        get("side/latest-list", params, PaiRecommendEntity.class, callback);
    }

    /** One page of the Pai square, the pais older than lastId (0: the newest). */
    public void load(int lastId, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("last_id", String.valueOf(lastId));
        get("side/square-list", params, Pai_NewForumSquareEntity.class, callback);
    }

    /** One page of the all-time active-user ranking (type 2 of side/active-users). */
    public void requestTotalActive(int page, int pageSize, String tag, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "2");
        params.put("page", String.valueOf(page));
        get("side/active-users", params, PaiTotalActiveEntity.class, callback);
    }

    /** One page of the 24-hour active-user ranking (type 1 of side/active-users). */
    public void requestPai24hActive(int page, int pageSize, String tag, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "1");
        params.put("page", String.valueOf(page));
        get("side/active-users", params, Pai24hActiveEntity.class, callback);
    }

    /** One page of the topics, newest first. */
    public void loadNewTopics(int page, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        get("side/new-topics", params, PaiNewTopicEntity.class, callback);
    }

    /** One page of the hot pais of a period, most liked first (type 0: today, 1: this week, 2: this month). */
    public void requestHotList(int page, int type, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        get("side/hot-list", params, Pai_WeekorMonthHotEntity.class, callback);
    }

    public void requestWeekorMonthHot(int page, int type, HttpCallback callback) {
        requestHotList(page, type, callback);
    }

    /** A reply to pai sideId, or to its reply replyId (0: to the pai itself). */
    public void sendReply(int sideId, int replyId, String content, int type, HttpCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("side_id", String.valueOf(sideId));
        form.put("reply_id", String.valueOf(replyId));
        form.put("content", content);
        form.put("type", String.valueOf(type));
        post("side/reply", form, SimpleReplyEntity.class, callback);
    }
}
