/*
 * Plain holder for a titled entry with an icon, a direct string and two separate ids:
 * service_message_id as text and id as an int. Each field has one getter and one setter.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushMixedEntity {
    /**
     * service_message_id is a String while id is an int. They are separate fields, and nothing
     * here keeps them in step.
     */
    private String service_message_id;
    private String icon;
    private int id;
    /**
     * direct is kept as a raw string and is neither parsed nor checked here.
     */
    private String direct;
    private String title;

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
