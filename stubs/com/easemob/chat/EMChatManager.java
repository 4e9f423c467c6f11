package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EaseMob 2.x chat SDK (an IM host, never served): hands out the app's
 * conversations by name. No EaseMob server is reached, so no message arrives in them.
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with this user or group, made the first time it is asked for. */
    public synchronized EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
