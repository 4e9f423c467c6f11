/*
 * One choice in a filter list, adapted to BaseFilterBean: content is its display name, offset its
 * id and selected its selection status. It has no children, sort key or sort title, so those three
 * methods return null.
 */
package com.pelmevex.app130937.classify.entity;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

public class FilterSelectedEntity extends BaseFilterBean {
    public int offset;
    public String content;
    public int selected;

    public String getContent() {
        return content;
    }

    @Override
    public int getId() {
        // Rewrites a zero offset to -1 in the field itself, so the first getId call changes state
        // and later getOffset calls also return -1. Example: offset 0 gives -1 and stays -1;
        // offset 3 gives 3 and is left unchanged.
        if (offset == 0) {
            offset = -1;
        }
        return offset;
    }

    @Override
    public String getItemName() {
        return content;
    }

    @Override
    public List getChildList() {
        return null;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return null;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    public int getSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setSelecteStatus(int position) {
        selected = position;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
