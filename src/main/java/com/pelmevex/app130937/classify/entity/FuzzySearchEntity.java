/*
 * Wraps a list of strings with an int ret code and a text string; the accessors read or replace
 * the fields, and data stays null until set.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.List;

public class FuzzySearchEntity {

    public List<String> data;
    public int ret;

    public List<String> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
