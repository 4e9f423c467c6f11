package com.pelmevex.app130937.event.forum;

import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;
import java.util.List;

public class FilterEvent {
    private String tag;
    private int type;
    private int filterId;
    private String filterValue;
    private int filterType;
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortList;
    private int isSort;
    private ThemeTypeEntity themeTypeEntity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes the forum's theme types ("type" of the forum list response).
     */
    public void setType(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public int getFilterType() {
        return filterType;
    }

    /**
     * The sort options of the forum ("sort" of the forum list response); setData and setSorts
     * both set the list that getSortList reads.
     */
    public void setData(List<ForumListActivityEntity.DataEntity.SortEntity> sortList) {
        this.sortList = sortList;
    }

    public void setData(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }

    public void setSorts(List<ForumListActivityEntity.DataEntity.SortEntity> sortList) {
        this.sortList = sortList;
    }

    public List<ForumListActivityEntity.DataEntity.SortEntity> getSortList() {
        return sortList;
    }

    public int getIsSort() {
        return isSort;
    }

    public void setIsSort(int isSort) {
        this.isSort = isSort;
    }

    /**
     * Same value as setIsSort: the list fragments set it under either name.
     */
    public void setSortFlag(int isSort) {
        this.isSort = isSort;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
