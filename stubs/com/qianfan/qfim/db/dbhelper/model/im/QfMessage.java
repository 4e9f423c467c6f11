/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): one message, with
 * its sender, receiver, chat type (1 one-to-one, 2 group), type (1 text, 2 picture, 3 voice,
 * 4 location, 5 video; the content holds a picture's, voice's, location's or video's fields as
 * JSON), send status (1 sending, 2 sent, 3 failed), read status, send time and string extras.
 * Its direction is seen from the connected account: 1 sent by it, 0 received. Only the members
 * that the app calls.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QfMessage {
    private String id;
    private String from = "";
    private String to = "";
    private int chat_type = 1;
    private int type = 1;
    private int send_status;
    private int status;
    private long send_time = System.currentTimeMillis();
    private int imagePosition = -1;
    private MessageSendStatusListener sendStatusListener;
    private String content = "";

    /** Progress of a message being sent. */
    public interface MessageSendStatusListener {
        void onError(int code, String error);

        void onProgress(int progress);

        void onSuccess();
    }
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

    /** The extra as a JSON object, or null when it is missing or no object. */
    public JSONObject getJsonObjectExt(String key) {
        try {
            String value = ext.get(key);
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 1 when the connected account sent it, 0 when it was received. */
    public int getDirect() {
        return from.equals(ImCore.INSTANCE.getAccount()) ? 1 : 0;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
        MessageSendStatusListener listener = sendStatusListener;
        if (listener != null && send_status == 2) {
            listener.onSuccess();
        } else if (listener != null && send_status == 3) {
            listener.onError(-1, "send failed");
        }
    }

    /** 1 once the receiver has read it. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.sendStatusListener = listener;
    }

    public void putExt(String key, String value) {
        setExt(key, value);
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        String value = ext.get(key);
        return value == null ? null : com.alibaba.fastjson.JSON.parseObject(value);
    }

    /** The extra as a JSON array, or null when it is missing or no array. */
    public JSONArray getJsonArrayExt(String key) {
        try {
            String value = ext.get(key);
            return value == null ? null : new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The content as its type's object: the text, or the fields of a picture, voice, location or video. */
    public Object getContentObject() {
        JSONObject json;
        try {
            json = type == 1 ? null : new JSONObject(content);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        switch (type) {
            case 2:
                return new QfImageMessageContent(json);
            case 3:
                return new QfVoiceMessageContent(json);
            case 4:
                return new QfLocationMessageContent(json);
            case 5:
                return new QfVideoMessageContent(json);
            default:
                return new QfTextMessageContent(content);
        }
    }

    /**
     * The same message: the same id, or, for local ones that have none (the chat's meet tip),
     * the same type, content and extras.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QfMessage)) {
            return false;
        }
        QfMessage that = (QfMessage) other;
        if (id != null || that.id != null) {
            return id != null && id.equals(that.id);
        }
        return type == that.type && content.equals(that.content) && ext.equals(that.ext);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : ext.hashCode();
    }
}
