/*
 * Wraps an int ret, a String text and a DataEntity that holds only an int id.
 */
package com.pelmevex.app130937.entity.pai;

public class SimpleReplyEntity {
    private int ret;
    private DataEntity data;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * getData returns null unless setData was called, so getData().getId() on an unset entity
     * throws NullPointerException.
     */
    public static class DataEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
