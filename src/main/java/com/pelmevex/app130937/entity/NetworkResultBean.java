/*
 * Serializable pair of a title and an untyped param. The constructor sets both, and because
 * getParam returns Object, callers cast it back to whatever type they stored.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
    private String title;
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
