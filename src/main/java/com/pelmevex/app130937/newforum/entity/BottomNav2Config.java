/*
 * A mutable set of formatting flags for a bottom bar, read and written directly through public
 * fields, with a reset method.
 */
package com.pelmevex.app130937.newforum.entity;

/**
 * @Description 底部栏的配置
 */
public class BottomNav2Config {
    public boolean isBold;
    public boolean isItlia;
    public boolean isOrderedlist;
    public boolean isUnorderedlist;
    public boolean isQuote;
    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean hasFocus;


    /**
     * Clears every style flag but sets hasFocus to true, so a reset bar counts as focused, while a
     * newly built one starts with hasFocus false.
     */
    public void resetDate() {
        this.isBold = false;
        this.isItlia = false;
        this.isOrderedlist = false;
        this.isUnorderedlist = false;
        this.isQuote = false;
        this.isH1 = false;
        this.isH2 = false;
        this.isH3 = false;
        this.hasFocus = true;
    }
}
