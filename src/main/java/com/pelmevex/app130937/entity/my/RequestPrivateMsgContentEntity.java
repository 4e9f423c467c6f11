package com.pelmevex.app130937.entity.my;

import java.util.List;

public class RequestPrivateMsgContentEntity {
    private int ret;
    private List<Object> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class PrivateMsgContentEntity {
    }
}
