package com.cyrofen.base.entity.event.chat;

public class GroupMemberAddEvent {
    private int gid;

    public void setGid(int gid) {
        this.gid = gid;
    }
}
