/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): the content of a text
 * message.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
    private final String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
