package com.cyrofen.base.entity;

/** An extra item a page adds to its share panel: its title, and the JS function called when it is picked. */
public class CusShareEntity {
    private String title;
    private String callbackName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
