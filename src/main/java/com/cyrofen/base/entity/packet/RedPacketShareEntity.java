/*
 * The outer class has no fields. DataBean holds a list of ListBean records, each with title, time
 * and money strings, and because these are strings no sum or date ordering is done here.
 */
package com.cyrofen.base.entity.packet;

import java.util.List;

public class RedPacketShareEntity {

    public static class DataBean {
        /**
         * Null until setList is called, which is a different state from an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /** One red packet record: what it was, when, and the amount. */
    public static class ListBean {
        private String title;
        private String time;
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
