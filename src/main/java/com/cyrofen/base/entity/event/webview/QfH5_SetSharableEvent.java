/*
 * Read-only tag and an int hide, which stays 0 unless something outside the class assigns it.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetSharableEvent {
    private String tag;
    private int hide;

    public String getTag() {
        return tag;
    }

    public int getHide() {
        return hide;
    }
}
