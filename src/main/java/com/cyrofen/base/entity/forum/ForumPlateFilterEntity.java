package com.cyrofen.base.entity.forum;

/** One second-level category (sort) of a forum plate, by which its thread lists can be filtered. */
public class ForumPlateFilterEntity {
    private int sortid;
    private String sortname;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }
}
