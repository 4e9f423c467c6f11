package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EaseMob 2.x chat SDK (an IM host, never served): hands out the app's
 * conversations by name. No EaseMob server is reached, so no message arrives in them. A call
 * that comes in is told to the app as the host tells it: a broadcast (ACTION_INCOMING_CALL, the
 * caller's id as "from", "voice" or "video" as "type"), which the manifest gives to CallReceiver;
 * no call connects.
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

    /** The broadcast of an incoming call. */
    public static final String ACTION_INCOMING_CALL = "com.pelmevex.app130937.INCOMING_CALL";

    /** A call from user from ("voice" or "video") rings on this device. */
    public void callIn(Context context, String from, String type) {
        context.sendBroadcast(new Intent(ACTION_INCOMING_CALL).setPackage(context.getPackageName())
                .putExtra("from", from).putExtra("type", type));
    }
}
