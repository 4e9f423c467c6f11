package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class Pai_WeekorMonthHotEntity {
    private int ret;
    private List<DataEntity> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {
    }
}
