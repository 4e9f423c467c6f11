/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): a voice message's
 * fields (url, local_path, length in seconds, listened), read from the message's JSON content.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

import org.json.JSONObject;

public class QfVoiceMessageContent {
    private final JSONObject json;

    public QfVoiceMessageContent(JSONObject json) {
        this.json = json;
    }

    public String getUrl() {
        return json.optString("url");
    }

    public String getLocal_path() {
        return json.optString("local_path", null);
    }

    public int getLength() {
        return json.optInt("length");
    }

    public boolean getListened() {
        return json.optBoolean("listened");
    }

    public int getDownload_status() {
        return json.optInt("download_status");
    }
}
