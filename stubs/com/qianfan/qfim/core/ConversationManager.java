/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): the conversations
 * of each local account, kept in memory. ImCore files each message sent or delivered into the
 * conversation of the account it concerns; the app reads those of the connected account.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, Map<String, QfConversation>> byAccount = new HashMap<>();

    /** The connected account's conversation with chatId (made when missing), or null when no account is connected. */
    public synchronized QfConversation getConversation(String chatId, int type) {
        String account = ImCore.INSTANCE.getAccount();
        return account == null ? null : conversationOf(account, chatId, type);
    }

    /** The connected account's conversations, the most recent first. */
    public synchronized List<QfConversation> getAllConversations() {
        List<QfConversation> list = new ArrayList<>();
        Map<String, QfConversation> chats = byAccount.get(ImCore.INSTANCE.getAccount());
        if (chats != null) {
            for (QfConversation c : chats.values()) {
                if (c.getLastMessage() != null) {
                    list.add(c);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getSend_time(), a.getLastMessage().getSend_time()));
        return list;
    }

    /** Empties all conversations of the connected account. */
    public synchronized void clearAllConversations() {
        byAccount.remove(ImCore.INSTANCE.getAccount());
    }

    synchronized void clear() {
        byAccount.clear();
    }

    synchronized void file(String account, QfMessage message) {
        boolean group = message.getChat_type() == 2;
        String chatId = group || account.equals(message.getFrom()) ? message.getTo() : message.getFrom();
        List<QfMessage> list = conversationOf(account, chatId, group ? 2 : 1).getMessageList();
        if (!list.contains(message)) {
            list.add(message);
        }
    }

    private QfConversation conversationOf(String account, String chatId, int type) {
        Map<String, QfConversation> chats = byAccount.get(account);
        if (chats == null) {
            chats = new LinkedHashMap<>();
            byAccount.put(account, chats);
        }
        QfConversation conversation = chats.get(chatId);
        if (conversation == null) {
            conversation = new QfConversation(chatId, type);
            chats.put(chatId, conversation);
        }
        return conversation;
    }
}
