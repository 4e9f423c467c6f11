/*
 * STAND-IN for the maker's IM SDK core (com.qianfan.qfim, whose socket host cannot be had). It
 * delivers messages between local users in memory: send() puts a message into the receiver's
 * inbox (a group message, chat_type 2, into every member's but the sender's), and the user
 * logged in with connect() gets the messages of their inbox through the message listeners
 * (commands, messages with an "action" extra, go to onCmdMessageReceived). Switching the account
 * and connecting again receives the other user's messages. Sent and delivered messages are filed
 * in the account's conversations (ConversationManager); a recalled message turns into a recall notice.
 * Only the members the app calls.
 */
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Response;

public class ImCore {
    public static final ImCore INSTANCE = new ImCore();

    /** The account that the IM logs in with, read from the app's session at each connect. */
    public interface AccountProvider {
        String getAccount();

        String getUsername();

        String getPassword();

        String getUid();

        String getFaceUrl();
    }

    public interface ImMessageListener {
        void onUnReadMessageCountChanged();

        void onMessageReceived(QfMessage message);

        void onCmdMessageReceived(QfMessage message);

        void onMessageReCall(QfMessage message);

        void onMessageRead(QfMessage message);
    }

    public interface ImEventListener {
        void onSendToken(String token);

        void onOtherDeviceLogin(int code, String reason);

        void onTokenInvalid(int code, String reason);

        void onLoginSuccess();

        void onLoginFailure(String reason);

        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();

        void onMessageSend(String text);

        void onMessageSendSuccess(QfMessage message, String imId);

        void onMessageSendFailure(int code, String reason);

        void onMessageMarkRead(QfMessage message);

        void onMessage(String text);

        void onFailure(Throwable t, Response response);

        void onClosing(int code, String reason);

        void onReceiveMessageParseFailure(String reason, String text);

        void onGetTokenFailure(String errorCode, String errorMessage, String errorPopupMessage);

        void onOpen(Response response);

        void onClosed(int code, String reason);

        void onMuteUpdate();
    }

    public interface ImSendMessageStatusListener {
        void sendSuccess(QfMessage message);

        void sendFailure(QfMessage message, int code, String reason);
    }

    private final List<ImMessageListener> messageListeners = new ArrayList<>();
    private final List<ImEventListener> eventListeners = new ArrayList<>();
    private final Map<String, List<QfMessage>> inboxes = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private AccountProvider accountProvider;
    private String domain;
    private String appKey;
    private String account;

    public synchronized void init(Context context, String domain, String appKey, AccountProvider provider, boolean debug) {
        this.domain = domain;
        this.appKey = appKey;
        this.accountProvider = provider;
    }

    public synchronized void addMessageListener(ImMessageListener listener) {
        messageListeners.add(listener);
    }

    public synchronized void removeMessageListener(ImMessageListener listener) {
        messageListeners.remove(listener);
    }

    public synchronized void addEventListener(ImEventListener listener) {
        eventListeners.add(listener);
    }

    /** The account that is connected, or null. */
    public synchronized String getAccount() {
        return account;
    }

    /** Logs in the provider's current account and hands it the messages waiting in its inbox. */
    public void connect() {
        List<QfMessage> waiting;
        synchronized (this) {
            String next = accountProvider == null ? null : accountProvider.getAccount();
            if (next == null || next.isEmpty()) {
                for (ImEventListener l : new ArrayList<>(eventListeners)) {
                    l.onLoginFailure("no account");
                }
                return;
            }
            boolean newLogin = !next.equals(account);
            account = next;
            waiting = inboxes.remove(account);
            if (newLogin) {
                for (ImEventListener l : new ArrayList<>(eventListeners)) {
                    l.onLoginSuccess();
                }
            }
        }
        if (waiting != null) {
            for (QfMessage message : waiting) {
                deliver(message);
            }
        }
    }

    public synchronized void disconnect() {
        account = null;
    }

    /** Forgets every listener, inbox, group and conversation (a test leaves none behind). */
    public synchronized void clear() {
        messageListeners.clear();
        eventListeners.clear();
        inboxes.clear();
        groups.clear();
        accountProvider = null;
        account = null;
        ConversationManager.INSTANCE.clear();
    }

    /**
     * A message from the IM host itself (a command such as a logout, with its "action" extra) to
     * account: handed over now when account is connected, else when it connects.
     */
    public void push(String to, QfMessage message) {
        synchronized (this) {
            message.setFrom("admin");
            message.setTo(to);
            if (!to.equals(account)) {
                List<QfMessage> inbox = inboxes.get(to);
                if (inbox == null) {
                    inbox = new ArrayList<>();
                    inboxes.put(to, inbox);
                }
                inbox.add(message);
                return;
            }
        }
        deliver(message);
    }

    /** Drops the messages still waiting for the connected account. */
    public synchronized void clearInbox() {
        if (account != null) {
            inboxes.remove(account);
        }
    }

    /** Makes account a member of group groupId, so it receives the group's messages. */
    public synchronized void joinGroup(String groupId, String member) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groups.put(groupId, members);
        }
        members.add(member);
    }

    /** Takes account out of group groupId: the group's messages no longer reach it. */
    public synchronized void leaveGroup(String groupId, String member) {
        Set<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(member);
        }
    }

    /** Sends message from the connected account to message.getTo(). */
    public void send(QfMessage message, ImSendMessageStatusListener statusListener) {
        List<QfMessage> now = new ArrayList<>();
        synchronized (this) {
            if (account == null) {
                if (statusListener != null) {
                    statusListener.sendFailure(message, -1, "not connected");
                }
                return;
            }
            message.setFrom(account);
            if (message.getId() == null) {
                message.setId(UUID.randomUUID().toString());
            }
            List<String> receivers = new ArrayList<>();
            if (message.getChat_type() == 2) {
                Set<String> members = groups.get(message.getTo());
                if (members != null) {
                    receivers.addAll(members);
                }
                receivers.remove(account);
            } else {
                receivers.add(message.getTo());
            }
            for (String receiver : receivers) {
                if (receiver.equals(account)) {
                    now.add(message);
                } else {
                    List<QfMessage> inbox = inboxes.get(receiver);
                    if (inbox == null) {
                        inbox = new ArrayList<>();
                        inboxes.put(receiver, inbox);
                    }
                    inbox.add(message);
                }
            }
            if (!message.containsKey("action")) {
                ConversationManager.INSTANCE.file(account, message);
            }
            message.setSend_status(2);
        }
        for (ImEventListener l : listeners(eventListeners)) {
            l.onMessageSendSuccess(message, message.getId());
        }
        if (statusListener != null) {
            statusListener.sendSuccess(message);
        }
        for (QfMessage m : now) {
            deliver(m);
        }
    }

    public void resendMessage(QfMessage message) {
        send(message, null);
    }

    /** Takes a sent message back: it becomes a recall notice (type -1) for everyone, and the listeners get onMessageReCall. */
    public void recallPrivateMessage(QfMessage message) {
        message.setType(-1);
        message.setContent("对方撤回了一条消息");
        for (ImMessageListener l : listeners(messageListeners)) {
            l.onMessageReCall(message);
        }
    }

    public void recallC2cMessage(QfMessage message) {
        recallPrivateMessage(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recallPrivateMessage(message);
    }

    private void deliver(QfMessage message) {
        boolean cmd = message.containsKey("action");
        String to = getAccount();
        if (!cmd && to != null) {
            ConversationManager.INSTANCE.file(to, message);
        }
        for (ImMessageListener l : listeners(messageListeners)) {
            if (cmd) {
                l.onCmdMessageReceived(message);
            } else {
                l.onMessageReceived(message);
                l.onUnReadMessageCountChanged();
            }
        }
    }

    private synchronized <T> List<T> listeners(List<T> list) {
        return new ArrayList<>(list);
    }
}
