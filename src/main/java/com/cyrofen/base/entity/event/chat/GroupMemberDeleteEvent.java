package com.cyrofen.base.entity.event.chat;

public class GroupMemberDeleteEvent {
    private int gid;

    public void setGid(int gid) {
        this.gid = gid;
    }
}
