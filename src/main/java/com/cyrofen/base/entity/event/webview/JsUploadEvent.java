/*
 * Read-only holder of a tag, a functionName, an int state and jsonUrls; jsonUrls is kept as one
 * String rather than a List, so receivers parse it themselves.
 */
package com.cyrofen.base.entity.event.webview;

import java.util.List;

public class JsUploadEvent {
    private String tag;
    private String functionName;
    private int state;
    private String jsonUrls;

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getState() {
        return state;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }
}
