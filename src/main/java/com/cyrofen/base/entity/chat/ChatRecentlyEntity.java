package com.cyrofen.base.entity.chat;

public class ChatRecentlyEntity {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
