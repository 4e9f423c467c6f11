package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
