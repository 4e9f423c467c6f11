package com.pelmevex.app130937.entity.pai;

import java.util.List;

/** A page of the 24-hour active-user ranking (the same ranked users as the all-time one). */
public class Pai24hActiveEntity {
    private int ret;
    private List<DataEntity> data;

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

    public static class DataEntity extends PaiTotalActiveEntity.DataEntity {
    }
}
