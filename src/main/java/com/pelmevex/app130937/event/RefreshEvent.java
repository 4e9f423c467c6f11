/*
 * Takes an int type at construction and keeps it in a private field.
 */
package com.pelmevex.app130937.event;

public class RefreshEvent {
    private int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
