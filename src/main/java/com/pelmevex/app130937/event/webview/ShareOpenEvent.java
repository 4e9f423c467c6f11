/*
 * Read-only holder of a single int platform code.
 */
package com.pelmevex.app130937.event.webview;

public class ShareOpenEvent {
    private int platform;

    public int getPlatform() {
        return platform;
    }
}
