/*
 * Read-only holder of two ints, a mark and a value.
 */
package com.pelmevex.app130937.event.webview;

public class TitleVisibilityEvent {
    private int mark;
    private int value;

    public int getMark() {
        return mark;
    }

    public int getValue() {
        return value;
    }
}
