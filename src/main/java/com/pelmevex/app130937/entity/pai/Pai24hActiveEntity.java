package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class Pai24hActiveEntity {
    private int ret;
    private List<Object> data;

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

    public static class DataEntity {
    }
}
