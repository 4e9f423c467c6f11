package com.cyrofen.base.live.listener;

/** The streaming host's state changes: 1 ready / streaming, 13 interrupted, 14 screen capture refused. */
public interface StreamStateChangedListener {
    void streamingStateChange(int code);
}
