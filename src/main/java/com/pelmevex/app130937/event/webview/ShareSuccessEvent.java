/*
 * Read-only holder of a single int type code.
 */
package com.pelmevex.app130937.event.webview;

public class ShareSuccessEvent {
    private int type;

    public int getType() {
        return type;
    }
}
