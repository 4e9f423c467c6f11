package com.cyrofen.base.entity.event;

public class LoginEvent {
    /** The signed-in user's has_received from the login answer (the older SMS login sets it). */
    private int hasReceived;

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }
}
