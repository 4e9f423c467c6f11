/*
 * Carries only a tag, exposed through a getter with no setter.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_OpenShareDialogEvent {
    private String tag;

    public String getTag() {
        return tag;
    }
}
