/*
 * Read-only holder of a single reason string.
 */
package com.pelmevex.app130937.event.webview;

public class ShareFailedEvent {
    private String reason;

    public String getReason() {
        return reason;
    }
}
