/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): a picture message's
 * fields (url, local_path, cover, width, height), read from the message's JSON content.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

import org.json.JSONObject;

public class QfImageMessageContent {
    private final JSONObject json;

    public QfImageMessageContent(JSONObject json) {
        this.json = json;
    }

    public String getUrl() {
        return json.optString("url");
    }

    public String getLocal_path() {
        return json.optString("local_path", null);
    }

    public String getCover() {
        return json.optString("cover");
    }

    public int getWidth() {
        return json.optInt("width");
    }

    public int getHeight() {
        return json.optInt("height");
    }
}
