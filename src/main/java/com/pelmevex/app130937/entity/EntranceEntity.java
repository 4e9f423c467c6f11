/*
 * Pairs an Entrance from the skin library with an isCancel flag. Both are mutable, and the flag
 * reads false until setCancel is called.
 */
package com.pelmevex.app130937.entity;

import com.cyrofen.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;
    private boolean isCancel;

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
