package com.cyrofen.base.entity.event.pai;

public class ReplyInfoEvent {
    private int sideId;
    private String type;
    private int replyId;
    private String replyUsername;

    public int getSideId() {
        return sideId;
    }

    public String getType() {
        return type;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }
}
