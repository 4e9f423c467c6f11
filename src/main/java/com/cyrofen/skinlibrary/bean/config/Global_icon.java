/*
 * Wraps the chat switches; chat starts as an object, so say_hi reads 0 when the file omits it.
 */
package com.cyrofen.skinlibrary.bean.config;

/** Global icon switches. */
public class Global_icon {
    private Chat chat = new Chat();

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
