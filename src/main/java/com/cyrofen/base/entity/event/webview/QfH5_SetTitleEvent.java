/*
 * Carries just a tag, read through its only getter.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetTitleEvent {
    private String tag;

    public String getTag() {
        return tag;
    }
}
