/*
 * Read-only tag, word and jsCallbackName strings, all null unless assigned from outside the
 * class's methods.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetShareWordEvent {
    private String tag;
    private String word;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
