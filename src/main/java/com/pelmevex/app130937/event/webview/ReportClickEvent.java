/*
 * Fixed pair of a reply id and a user id, both kept as the strings given, null included.
 */
package com.pelmevex.app130937.event.webview;

public class ReportClickEvent {
    private String replyId;
    private String userId;

    public ReportClickEvent(String replyId, String userId) {
        this.replyId = replyId;
        this.userId = userId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getUserId() {
        return userId;
    }
}
