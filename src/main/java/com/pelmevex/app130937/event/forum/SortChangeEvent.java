package com.pelmevex.app130937.event.forum;

public class SortChangeEvent {
    private int orderMode;
    private String sortKey;
    private int sortType;
    private int typeId;

    public int getOrderMode() {
        return orderMode;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getSortType() {
        return sortType;
    }

    public int getTypeId() {
        return typeId;
    }
}
