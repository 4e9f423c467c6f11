package com.pelmevex.app130937.event;

public class ChangeReadStatusEvent {
    private int filterType;
    private int sortType;
    private int onlyAuthor;
    private int id;
    private int num;
    private int isLoadMore;

    public int getFilterType() {
        return filterType;
    }

    public int getSortType() {
        return sortType;
    }

    public int getOnlyAuthor() {
        return onlyAuthor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setIsLoadMore(int isLoadMore) {
        this.isLoadMore = isLoadMore;
    }
}
