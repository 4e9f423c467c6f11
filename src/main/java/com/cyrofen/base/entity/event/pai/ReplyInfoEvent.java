package com.cyrofen.base.entity.event.pai;

public class ReplyInfoEvent {
    private int sideId;
    private String type;
    private int replyId;
    private String replyUsername;

    /** A tap on a comment of target sideId: type "comment" asks for a reply to comment replyId by replyUsername. */
    public ReplyInfoEvent(int sideId, String type, int replyId, String replyUsername) {
        this.sideId = sideId;
        this.type = type;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
    }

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
