/*
 * Holds a ret code and its text, read and written only through plain accessors.
 */
package com.pelmevex.app130937.entity;

public class BaseResultEntity {
    /**
     * An int, so it reads 0 when not set, not null.
     */
    private int ret;
    private String text;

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
}
