/*
 * Holds a gid and a list of ContactsDetailEntity, each with a setter only. The list reference is
 * stored as passed in, not copied.
 */
package com.cyrofen.base.entity.event.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberDeleteEvent {
    private int gid;
    private List<ContactsDetailEntity> userList;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setUserList(List<ContactsDetailEntity> userList) {
        this.userList = userList;
    }
}
