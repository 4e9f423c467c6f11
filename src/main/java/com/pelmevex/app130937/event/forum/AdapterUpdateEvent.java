/*
 * Holds one int given at construction; getState and getType both return that same value.
 */
package com.pelmevex.app130937.event.forum;

public class AdapterUpdateEvent {
    private int state;

    public AdapterUpdateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return state;
    }
}
