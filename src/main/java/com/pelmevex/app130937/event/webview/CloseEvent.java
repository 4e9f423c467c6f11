/*
 * Holds an int type fixed at construction and returned by getType.
 */
package com.pelmevex.app130937.event.webview;

public class CloseEvent {
    private int type;

    public CloseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
