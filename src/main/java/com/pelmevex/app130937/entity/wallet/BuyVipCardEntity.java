/*
 * Holds a response made of an int ret, a String text and an int data, which read as 0, null and 0
 * until set.
 */
package com.pelmevex.app130937.entity.wallet;

public class BuyVipCardEntity {

    public int ret;
    public String text;
    public int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
