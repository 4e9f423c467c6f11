/*
 * Read-only holder of a single int, the hide value.
 */
package com.pelmevex.app130937.event.webview;

public class SharableEvent {
    private int hide;

    public int getHide() {
        return hide;
    }
}
