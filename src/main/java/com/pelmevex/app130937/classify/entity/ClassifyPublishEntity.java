/*
 * Wraps a ClassifyPublishBean with an int ret code and a text string; the fields are public, and
 * the accessors only read or replace them.
 */
package com.pelmevex.app130937.classify.entity;

public class ClassifyPublishEntity {

    public ClassifyPublishBean data;
    public int ret;

    public ClassifyPublishBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public void setData(ClassifyPublishBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Declared after the accessors but an ordinary field like data and ret; null until set.
     */
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
