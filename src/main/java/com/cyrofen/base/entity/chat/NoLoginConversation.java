/*
 * Groups a list of notice entries under one uid and derives two things from that list: the unread
 * count and the latest entry. Both methods walk the whole list on every call and cache nothing. A
 * null list makes either method throw NullPointerException in its for-each loop.
 */
package com.cyrofen.base.entity.chat;

import com.wangjing.dbhelper.model.UMengInfoEntity;

import java.util.List;

/** A conversation shown to a signed-out user: the pushed notices (UMengInfoEntity) from one sender. */
public class NoLoginConversation {
    private List<UMengInfoEntity> uMengInfoEntities;
    private String uid;

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    /** The notices not read yet. */
    public int getUnReadCount() {
        // Counts only entries whose isRead is exactly 0, so any other value counts as read. An
        // empty list gives 0.
        int count = 0;
        for (UMengInfoEntity entity : uMengInfoEntities) {
            if (entity.getIsRead() == 0) {
                count++;
            }
        }
        return count;
    }

    /** The latest notice. */
    public UMengInfoEntity getLastMessage() {
        UMengInfoEntity last = null;
        for (UMengInfoEntity entity : uMengInfoEntities) {
            // Because the comparison is >=, a later entry wins a timestamp tie. With stamps 5, 9,
            // 9 the third entry is returned. An empty list returns null.
            if (last == null || entity.getTimestamp() >= last.getTimestamp()) {
                last = entity;
            }
        }
        return last;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
