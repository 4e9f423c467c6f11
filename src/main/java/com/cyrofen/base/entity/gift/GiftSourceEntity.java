/*
 * Mutable trio of ints (type, toUid and targetId) with plain accessors and no checks; all three
 * read 0 until set, so 0 cannot be told apart from unset.
 */
package com.cyrofen.base.entity.gift;

public class GiftSourceEntity {
    private int type;
    private int toUid;
    private int targetId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
