/*
 * Pairs a sideId with a like flag. Both are set by the constructor and read only through getters.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiNewLikeEvent {
    private int sideId;
    private boolean like;

    public PaiNewLikeEvent(int sideId, boolean like) {
        this.sideId = sideId;
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public boolean isLike() {
        return like;
    }
}
