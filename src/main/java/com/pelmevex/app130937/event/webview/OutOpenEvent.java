/*
 * Carries one int hide value, which getHide reads.
 */
package com.pelmevex.app130937.event.webview;

public class OutOpenEvent {
    private int hide;

    public int getHide() {
        return hide;
    }
}
