package com.pelmevex.app130937.classify.entity;

import java.io.Serializable;

/** A classify category: its id and name, and its list's target (direct), a link of the app or a web address. */
public class CategoryDetailEntity implements Serializable {
    private String id;
    private String name;
    private String direct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
