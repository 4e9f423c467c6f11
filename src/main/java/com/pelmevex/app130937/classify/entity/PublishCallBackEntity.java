/*
 * Wraps an int ret code, a text string and a DataBean with four ints returned after publishing:
 * get_new_refresh, info_id, need_check and order_id. The accessors read or replace the fields
 * directly.
 */
package com.pelmevex.app130937.classify.entity;

public class PublishCallBackEntity {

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
     * All four values are ints that read zero when never set, so a zero order_id or info_id cannot
     * be told apart from an absent one here. need_check and get_new_refresh are ints rather than
     * booleans, so how a nonzero value is treated is up to the reader.
     */
    public static class DataBean {

        public int get_new_refresh;
        public int info_id;
        public int need_check;
        public int order_id;

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
