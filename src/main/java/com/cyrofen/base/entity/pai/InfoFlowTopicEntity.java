/*
 * Holds a title and a direct string, both null until their setters are called.
 */
package com.cyrofen.base.entity.pai;

public class InfoFlowTopicEntity {
    private String direct;
    private String title;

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
