/*
 * Fixed pair of ints, a total page count and a like count, set at construction and then only read.
 */
package com.pelmevex.app130937.event.webview;

public class TotalPageEvent {
    private int totalPage;
    private int likeNum;

    public TotalPageEvent(int totalPage, int likeNum) {
        this.totalPage = totalPage;
        this.likeNum = likeNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
