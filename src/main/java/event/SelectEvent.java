/*
 * Carries a selection's text fields, option and kind ids and a sort-type entry. Its type is set
 * once, at construction.
 */
package event;

import com.cyrofen.base.entity.forum.SortTypeEntity;

public class SelectEvent {
    public String msg;
    public String select_name;
    public int optionid;
    public int kindid;
    public SortTypeEntity.DataBean data;
    private int type;

    public SelectEvent(int type) {
        this.type = type;
    }
}
