/*
 * Wraps an int ret code, a text string and a DataBean holding one page of consume records. The
 * page has an int cursor and a list of FeedBean entries, each with cost, direct, time and title
 * strings and an int info_id. The accessors only read or replace fields.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.List;

public class MyConsumeEntity {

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
        /**
         * A plain int that reads zero when unset; this class never advances or compares it.
         */
        public int cursor;

        public List<FeedBean> feed;

        public int getCursor() {
            return cursor;
        }

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        /**
         * cost and time are Strings rather than numbers or dates, so any sum or ordering needs
         * parsing first; info_id is the only numeric field.
         */
        public static class FeedBean {
            public String cost;
            public String direct;
            public int info_id;
            public String time;
            public String title;

            public String getCost() {
                return cost;
            }

            public String getDirect() {
                return direct;
            }

            public int getInfo_id() {
                return info_id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
