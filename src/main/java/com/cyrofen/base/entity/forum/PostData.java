/*
 * Pairs a data string with its Params; both stay null until set, so callers check getParams before
 * reading from it.
 */
package com.cyrofen.base.entity.forum;

public class PostData {
    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
