/*
 * One income figure made of an is_open int flag, num and text; GiftIncomeEntity uses it twice, for
 * cash and for gold.
 */
package com.cyrofen.base.entity.gift;

public class GiftIncomeDetailEntity {
    private int is_open;
    /**
     * num is a String kept exactly as received, so parse it before arithmetic.
     */
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
