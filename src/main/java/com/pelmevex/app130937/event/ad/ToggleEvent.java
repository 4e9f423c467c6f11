package com.pelmevex.app130937.event.ad;

public class ToggleEvent {
    private int state;

    public int getState() {
        return state;
    }
}
