/*
 * Mutable carrier for a sort change: an int order mode, a String sort key, an int sort type and an
 * int type id. Each setter writes one field, and no setter checks its value, so a receiver sees
 * whatever combination was set.
 */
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

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
