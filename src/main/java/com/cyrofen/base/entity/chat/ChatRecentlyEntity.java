package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private String uid;
    /** The chat's kind as the IM counts it: 0 one-to-one (uid a user), 1 group (uid the IM group id). */
    private int chat_type;

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
