package com.pelmevex.app130937.entity;

import java.util.List;

/** A page of meet records: the users, whether the viewer may see their online state and chat (list_type 1), and the list's status. */
public class MyMeetEntity {
    private List<MeetRecordListUserEntity> list;
    private int list_type;
    private int status;

    public List<MeetRecordListUserEntity> getList() {
        return list;
    }

    public void setList(List<MeetRecordListUserEntity> list) {
        this.list = list;
    }

    public int getList_type() {
        return list_type;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
