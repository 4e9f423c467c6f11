/*
 * Adapts one filter group to the filtertab library's BaseFilterBean: the group's choices become
 * its child list, field_id becomes its sort key and search_name its sort title. Whether more than
 * one choice may be picked depends on searchmode, with the base class deciding when the mode is
 * neither of the two known values. The item-level methods return fixed values and setSelecteStatus
 * ignores its argument, so the group holds no selection state of its own; the FilterSelectedEntity
 * children keep theirs in selected.
 */
package com.pelmevex.app130937.classify.entity;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

public class FilterMulSelectEntity extends BaseFilterBean {

    public String type;
    public String search_name;
    public String searchmode;
    public int field_id;

    public List<FilterSelectedEntity> choices;

    public String getType() {
        return type;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getSearchmode() {
        return searchmode;
    }

    public int getField_id() {
        return field_id;
    }

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setSearchmode(String searchmode) {
        this.searchmode = searchmode;
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    @Override
    public boolean isCanMulSelect() {
        // The constant is compared against searchmode, so a null searchmode gives false here
        // instead of throwing and falls through to the super call. Example: "multiple" returns
        // true, "single" returns false, and null or any other string uses the base rule.
        if ("multiple".equals(searchmode)) {
            return true;
        } else if ("single".equals(searchmode)) {
            return false;
        } else {
            return super.isCanMulSelect();
        }
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public int getSelecteStatus() {
        return 0;
    }

    @Override
    public List getChildList() {
        return choices;
    }

    @Override
    public String getSortKey() {
        // String.valueOf turns the int into text, so field_id 12 gives "12" and a never-set
        // field_id gives "0".
        return String.valueOf(field_id);
    }

    @Override
    public String getSortTitle() {
        return search_name;
    }

    @Override
    public void setSelecteStatus(int position) {

    }
}
