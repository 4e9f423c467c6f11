/*
 * Plain holder for a template message: title, date text, content, url and a setting list, each
 * with one getter and one setter.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {
    private String title;
    /**
     * date is plain text, and no date is parsed or validated here.
     */
    private String date;
    /**
     * setting is a List of Object, so callers must cast its items. setSetting stores the given
     * reference itself, so later changes to that list show through here.
     */
    private List<Object> setting;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Object> getSetting() {
        return setting;
    }

    public void setSetting(List<Object> setting) {
        this.setting = setting;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
