/*
 * Groups a forum's header data: a list of ForumPlateFilterEntity under sort, a ThemeTypeEntity
 * under type, the int flags is_sort and isfavor, a name, the numeric fid and a logo.
 * ModuleDataEntity's ExtEntity holds it as forum.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import java.util.List;

public class InfoFlowForumExtEntity {
    /**
     * The setter keeps the caller's list itself, not a copy, so later edits to that list show
     * through getSort.
     */
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;
    /**
     * is_sort is an int kept apart from the sort list; nothing links the flag to whether the list
     * is null or empty.
     */
    private int is_sort;
    private int isfavor;
    private String name;
    private int fid;
    private String logo;

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
