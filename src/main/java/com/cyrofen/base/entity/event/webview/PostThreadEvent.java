/*
 * Same shape as PostSideEvent: a tag and a functionName, with getters and no setters.
 */
package com.cyrofen.base.entity.event.webview;

public class PostThreadEvent {
    private String tag;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
