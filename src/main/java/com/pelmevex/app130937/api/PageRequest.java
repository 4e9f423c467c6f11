package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.home.HomeActivitysEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** One page of the community activities (HomeActivitysEntity), on the older HttpCallback path. */
public class PageRequest<T> extends EntityRequester<T> {

    public void requestPage(int page, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        get("home/activity-list", params, HomeActivitysEntity.class, callback);
    }
}
