package com.pelmevex.app130937.event.forum;

import java.util.List;

public class ThreadListResetEvent {
    private List type;
    private int state;

    public List getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
