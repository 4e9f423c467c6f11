/*
 * Builds a new fastjson JSONObject holding one key-value pair, for callers that need a
 * single-entry JSON payload.
 */
package com.pelmevex.app130937.activity.Forum;

import com.alibaba.fastjson.JSONObject;

public final class JsonPairHelper {

    /**
     * 构造一个单键值对JSON对象
     */
    public static JSONObject singleEntry(String key, String value) {
        JSONObject singleEntryObj = new JSONObject();
        singleEntryObj.put(key, value);
        return singleEntryObj;
    }
}
