/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): one message, with
 * its sender, receiver, chat type (0 one-to-one, 1 group), text content and string extras. Only
 * the members that the app calls.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QfMessage {
    private String id;
    private String from = "";
    private String to = "";
    private int chat_type;
    private String content = "";
    private final Map<String, String> ext = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String key, String value) {
        ext.put(key, value);
    }

    public boolean containsKey(String key) {
        return ext.containsKey(key);
    }

    public String getStringExt(String key) {
        String value = ext.get(key);
        return value == null ? "" : value;
    }

    public int getIntExt(String key) {
        try {
            return Integer.parseInt(getStringExt(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JSONObject getJsonObjectExt(String key) throws JSONException {
        String value = ext.get(key);
        return value == null ? null : new JSONObject(value);
    }
}
