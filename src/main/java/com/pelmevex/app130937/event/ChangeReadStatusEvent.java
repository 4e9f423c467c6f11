package com.pelmevex.app130937.event;

/**
 * The post page's read status, sent by the page as changeReadStatus(id, num, isLoadMore): the
 * filter type, the sort type and whether only the author's floors show.
 */
public class ChangeReadStatusEvent {
    private int filterType;
    private int sortType;
    private int onlyAuthor;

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
        this.filterType = id;
    }

    public void setNum(int num) {
        this.sortType = num;
    }

    public void setIsLoadMore(int isLoadMore) {
        this.onlyAuthor = isLoadMore;
    }
}
