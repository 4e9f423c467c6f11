package com.cyrofen.base.entity.event.pai;

public class PaiPostLikeEvent {
    private boolean like;

    public void setLike(boolean like) {
        this.like = like;
    }
}
