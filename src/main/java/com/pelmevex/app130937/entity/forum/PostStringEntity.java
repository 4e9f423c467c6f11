/*
 * Nests a page string two levels deep: ret at the top and DataEntity.data below, so callers read
 * getData().getData() after checking the outer data for null.
 */
package com.pelmevex.app130937.entity.forum;

public class PostStringEntity {
    private int ret;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /** The thread's web page (HTML). */
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
