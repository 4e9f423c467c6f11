/*
 * Pairs a sideId with a reply given as a plain String. Both are set by the constructor and read
 * through getters.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiNewReplyEvent {
    private int sideId;
    private String replyEntity;

    public PaiNewReplyEvent(int sideId, String replyEntity) {
        this.sideId = sideId;
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public String getReplyEntity() {
        return replyEntity;
    }
}
