/*
 * Read-only functionName and fromTag; it names its tag field fromTag where the sibling events use
 * tag.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_jumpNewWebviewEvent {
    private String functionName;
    private String fromTag;

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
