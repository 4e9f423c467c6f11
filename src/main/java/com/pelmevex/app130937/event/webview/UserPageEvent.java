/*
 * Read-only holder of a single int id.
 */
package com.pelmevex.app130937.event.webview;

public class UserPageEvent {
    private int id;

    public int getId() {
        return id;
    }
}
