/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): one chat of an
 * account (with a user, type 1, or a group, type 2) and its messages in the order they came.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

public class QfConversation {
    private final String chatId;
    private final int type;
    private final List<QfMessage> messages = new ArrayList<>();

    public QfConversation(String chatId, int type) {
        this.chatId = chatId;
        this.type = type;
    }

    public String getChatId() {
        return chatId;
    }

    public int getType() {
        return type;
    }

    public List<QfMessage> getMessageList() {
        return messages;
    }

    /** The latest message, or null. */
    public QfMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Marks every message received from others as read. */
    public void markAllMessageRead(String userId) {
        for (QfMessage message : messages) {
            if (message.getDirect() == 0) {
                message.setStatus(1);
            }
        }
    }
}
