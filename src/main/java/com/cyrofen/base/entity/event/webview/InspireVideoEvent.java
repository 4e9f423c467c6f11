/*
 * Read-only holder of a type code, a jsCallbackName and a tag; nothing in the class assigns them,
 * so new instances hold 0 and null.
 */
package com.cyrofen.base.entity.event.webview;

public class InspireVideoEvent {
    private int type;
    private String jsCallbackName;
    private String tag;

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getTag() {
        return tag;
    }
}
