package com.cyrofen.base.entity;

/**
 * The envelope of every answer of the app's server: ret 0 is success, any other ret is an error
 * code whose message is in text; data holds the payload.
 */
public class BaseEntity<T> {

    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
