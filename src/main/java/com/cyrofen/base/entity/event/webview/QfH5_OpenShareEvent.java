/*
 * Read-only tag with an int platform code that defaults to 0.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_OpenShareEvent {
    private String tag;
    private int platform;

    public String getTag() {
        return tag;
    }

    public int getPlatform() {
        return platform;
    }
}
