/*
 * Holds one autoPlay flag, which has a setter but no getter.
 */
package com.cyrofen.base.entity.event.pai;

public class AutoPlayVideoEvent {
    private boolean autoPlay;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
