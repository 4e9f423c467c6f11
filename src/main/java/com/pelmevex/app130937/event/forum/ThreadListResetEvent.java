/*
 * Carries a type and a state, both ints, which the getters read.
 */
package com.pelmevex.app130937.event.forum;

public class ThreadListResetEvent {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
