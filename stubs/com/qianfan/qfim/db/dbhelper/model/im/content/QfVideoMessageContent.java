/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): a video message's
 * fields (url, local_path, cover, local_cover, width, height, length, size), read from the
 * message's JSON content.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

import org.json.JSONObject;

public class QfVideoMessageContent {
    private final JSONObject json;

    public QfVideoMessageContent(JSONObject json) {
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

    public String getLocal_cover() {
        return json.optString("local_cover", null);
    }

    public int getWidth() {
        return json.optInt("width");
    }

    public int getHeight() {
        return json.optInt("height");
    }

    public int getLength() {
        return json.optInt("length");
    }

    public long getSize() {
        return json.optLong("size");
    }
}
