/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): sends a message
 * of a given kind (text 1, picture 2, voice 3, location 4, video 5) into a conversation of a type
 * (1 with a user, 2 a group) through ImCore, marking it as sending until ImCore has taken it.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public class ImMessageSender {
    public static final ImMessageSender INSTANCE = new ImMessageSender();

    public void sendTextMessage(int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        send(1, conversationType, message, listener);
    }

    public void sendImageMessage(int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        send(2, conversationType, message, listener);
    }

    public void sendVoiceMessage(int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        send(3, conversationType, message, listener);
    }

    public void sendLocationMessage(int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        send(4, conversationType, message, listener);
    }

    public void sendVideoMessage(int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        send(5, conversationType, message, listener);
    }

    private void send(int type, int conversationType, QfMessage message, ImCore.ImSendMessageStatusListener listener) {
        message.setType(type);
        message.setChat_type(conversationType);
        message.setSend_status(1);
        ImCore.INSTANCE.send(message, new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage sent) {
                if (listener != null) {
                    listener.sendSuccess(sent);
                }
            }

            @Override
            public void sendFailure(QfMessage failed, int code, String reason) {
                failed.setSend_status(3);
                if (listener != null) {
                    listener.sendFailure(failed, code, reason);
                }
            }
        });
    }
}
