package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
