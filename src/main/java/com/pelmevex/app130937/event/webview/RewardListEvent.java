/*
 * Mutable holder of a reward list's parameters: pid and the two user ids are written through
 * setters, while page, tid, header text, tag and type header are read through getters. Unassigned
 * ints read 0 and unassigned strings read null.
 */
package com.pelmevex.app130937.event.webview;

public class RewardListEvent {
    private int pid;
    private String userId;
    private String rewardUserId;
    private int page;
    private int tid;
    private String headerText;
    private String tag;
    private String typeHeader;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    public int getPage() {
        return page;
    }

    public int getTid() {
        return tid;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getTag() {
        return tag;
    }

    public String getTypeHeader() {
        return typeHeader;
    }
}
