/*
 * Holds a like flag and a boxed Integer fid, each set through a setter. fid can hold null.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiPostLikeEvent {
    private boolean like;
    private Integer fid;

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }
}
