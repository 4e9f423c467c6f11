/*
 * An outer shell whose only member is DataBean: a kindid with a select list of MultiLevelEntity
 * options.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity {

    /**
     * Serializable, as are its MultiLevelEntity items, so Java serialization can write it provided
     * the list implementation is serializable too.
     */
    public static class DataBean implements Serializable {
        private List<MultiLevelEntity> select;
        private int kindid;

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }
    }
}
