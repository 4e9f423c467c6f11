/*
 * Wraps a list of tip messages in the ret, data and text layout. Each DataEntity holds an int mid,
 * the content, and a time string.
 */
package com.pelmevex.app130937.entity.my;

import java.util.List;

public class ResultTipMessageEntity {
    private int ret;
    /**
     * data stays null until set, so check for null as well as for an empty list.
     */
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

    /** One tip message: its id, text and the time it was sent. */
    public static class DataEntity {
        /**
         * mid is an int, so an unset id reads 0.
         */
        private int mid;
        private String content;
        /**
         * time is a string and needs parsing before any ordering.
         */
        private String time;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
