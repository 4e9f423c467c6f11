/*
 * Read-only tag, bindSuccess flag and functionName; when nothing assigns them, bindSuccess reads
 * false and the strings read null.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_JumpBindMobileEvent {
    private String tag;
    private boolean bindSuccess;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }
}
