/*
 * Wraps an int ret code, a text string and a DataBean that carries a single on_sale int; the
 * accessors read or replace the fields directly.
 */
package com.pelmevex.app130937.classify.entity;

public class ClassifyUnsaleEntity {

    public DataBean data;
    public int ret;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Holds only on_sale, which reads zero when not set, so zero cannot be told apart from absent.
     */
    public static class DataBean {

        public int on_sale;

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
