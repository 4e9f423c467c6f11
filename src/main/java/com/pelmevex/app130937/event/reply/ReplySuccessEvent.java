/*
 * Bundles a reply's data object, content, type and pid, all given at construction. Only content
 * and type have getters.
 */
package com.pelmevex.app130937.event.reply;

public class ReplySuccessEvent {
    private Object data;
    private String content;
    private int type;
    private String pid;

    public ReplySuccessEvent(Object data, String content, int type, String pid) {
        this.data = data;
        this.content = content;
        this.type = type;
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
