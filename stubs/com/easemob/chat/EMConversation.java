package com.easemob.chat;

/**
 * Stand-in for the EaseMob 2.x chat SDK (an IM host, never served): one conversation. No
 * EaseMob server delivers messages here, so a conversation never holds an unread one.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat
    }

    private final String username;
    private final EMConversationType type;

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    /** Nothing is unread: no message reaches this stand-in. */
    public void markAllMessagesAsRead() {
    }
}
