package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.home.HomeHotEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** One page of the home hot column (HomeHotEntity), on the older HttpCallback path. */
public class HomeApi<T> extends EntityRequester<T> {

    public void load(int page, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        get("home/hot-list", params, HomeHotEntity.class, callback);
    }
}
