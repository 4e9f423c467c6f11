/*
 * Immutable holder of four strings set once in the constructor: pid, reply user id, reply pid and
 * reply name.
 */
package com.pelmevex.app130937.event.webview;

public class CommentUserEvent {
    private String pid;
    private String replyUserId;
    private String replyPid;
    private String replyName;

    public CommentUserEvent(String pid, String replyUserId, String replyPid, String replyName) {
        this.pid = pid;
        this.replyUserId = replyUserId;
        this.replyPid = replyPid;
        this.replyName = replyName;
    }

    public String getPid() {
        return pid;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyName() {
        return replyName;
    }

    /**
     * The reply box's hint names the user being answered.
     */
    public String getHintName() {
        // Returns replyName, so getHintName and getReplyName always give the same string.
        return replyName;
    }
}
