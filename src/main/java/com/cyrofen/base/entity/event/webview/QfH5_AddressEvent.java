/*
 * Read-only tag, int id and functionName; id reads 0 because nothing in the class assigns it.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_AddressEvent {
    private String tag;
    private int id;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }

    public String getFunctionName() {
        return functionName;
    }
}
