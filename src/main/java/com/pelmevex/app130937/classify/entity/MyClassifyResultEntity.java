/*
 * Wraps an int ret code, a text string and a DataBean of result values: a done int, a noMore
 * boolean, an is_collected boolean and an addLog string. Each is read or replaced through plain
 * accessors with no checks.
 */
package com.pelmevex.app130937.classify.entity;

public class MyClassifyResultEntity {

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

    public static class DataBean {

        public int done;
        /**
         * This boolean and is_collected below both read false when never set.
         */
        public boolean noMore;
        public String addLog;

        public String getAddLog() {
            return addLog;
        }

        public void setAddLog(String addLog) {
            this.addLog = addLog;
        }

        public boolean is_collected;

        /**
         * The getter's is prefix is joined to a field name that already starts with is_, which
         * gives the doubled name.
         */
        public boolean isIs_collected() {
            return is_collected;
        }

        public void setIs_collected(boolean is_collected) {
            this.is_collected = is_collected;
        }

        public int getDone() {
            return done;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
