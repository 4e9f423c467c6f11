package com.pelmevex.app130937.event.forum;

/**
 * Whether the publish button shows: the list fragments set it (as status or state), the forum
 * screen reads it as type.
 */
public class PublishButtonEvent {
    private int type;

    public void setStatus(int status) {
        this.type = status;
    }

    public void setState(int state) {
        this.type = state;
    }

    public int getType() {
        return type;
    }
}
