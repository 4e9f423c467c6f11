/*
 * Holds a width, a height and a tag, each behind a getter only. The ints read 0 when unset.
 */
package com.cyrofen.base.entity.event.webview;

public class FullVideoSizeEvent {
    private int width;
    private int height;
    private String tag;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTag() {
        return tag;
    }
}
