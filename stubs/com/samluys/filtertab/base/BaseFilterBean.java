package com.samluys.filtertab.base;

import java.util.List;

/**
 * Stand-in for the FilterTabView library's filter item (not served on Maven Central): what the
 * classify filter entities implement. An item has an id, a name and a selection status; a group
 * also has a sort title and key and its children, and says whether several may be chosen.
 */
public abstract class BaseFilterBean {

    public abstract int getId();

    public abstract String getItemName();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int status);

    public String getSortTitle() {
        return null;
    }

    public String getSortKey() {
        return null;
    }

    public List getChildList() {
        return null;
    }

    /** Whether several of the children may be chosen at once; one by default. */
    public boolean isCanMulSelect() {
        return false;
    }
}
