/*
 * Wraps an int ret code, a text string and a DataBean that holds one GroupInfoEntity plus an int
 * next; the accessors read or replace the fields directly.
 */
package com.pelmevex.app130937.classify.entity;

public class GroupPublishedEntity {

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
     * group may be null when absent, while next is an int that reads zero when unset, so a missing
     * next cannot be told apart from zero.
     */
    public static class DataBean {

        public GroupInfoEntity group;
        public int next;

        public GroupInfoEntity getGroup() {
            return group;
        }

        public int getNext() {
            return next;
        }

        public void setGroup(GroupInfoEntity group) {
            this.group = group;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }
}
