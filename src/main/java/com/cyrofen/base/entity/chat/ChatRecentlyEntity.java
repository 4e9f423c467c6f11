package com.cyrofen.base.entity.chat;

public class ChatRecentlyEntity {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
