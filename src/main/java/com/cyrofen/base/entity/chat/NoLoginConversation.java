package com.cyrofen.base.entity.chat;

import java.util.List;

public class NoLoginConversation {
    private List<Object> uMengInfoEntities;
    private int unReadCount;
    private LastMessageEntity lastMessage;
    private String uid;

    public List<Object> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<Object> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public LastMessageEntity getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessageEntity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static class LastMessageEntity {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
