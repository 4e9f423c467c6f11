/*
 * Carries only a tag, read-only and never assigned within the class.
 */
package com.cyrofen.base.entity.event.webview;

public class UpdateInsipreTask {
    private String tag;

    public String getTag() {
        return tag;
    }
}
