package com.cyrofen.base.wedgit.expression.entity;

/** A big expression (a picture) that the user collected: its id and picture address. */
public class EveryBigSmileExpression {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
