/*
 * Read-only tag and an int hideOut, which reads 0 when left unassigned.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetOutOpenEvent {
    private String tag;
    private int hideOut;

    public String getTag() {
        return tag;
    }

    public int getHideOut() {
        return hideOut;
    }
}
