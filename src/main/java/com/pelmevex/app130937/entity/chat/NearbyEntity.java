/*
 * Wraps a list of InfoFlowNearByPeople with a result code and a text message; data is null and ret
 * is 0 until set.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class NearbyEntity {
    private int ret;
    private List<InfoFlowNearByPeople> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
