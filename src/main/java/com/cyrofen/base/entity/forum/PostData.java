package com.cyrofen.base.entity.forum;

public class PostData {
    private int data;
    private Params params;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
