/*
 * Plain holder for a single content string, with one getter and one setter.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushTextEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
