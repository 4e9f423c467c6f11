/*
 * Holds a list of types, where each type is an int id, a name and a selection flag. Both classes
 * implement Serializable, so Java serialization of an instance also needs the list held in types
 * to be serializable.
 */
package com.pelmevex.app130937.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    /**
     * One type entry. select defaults to false and changes only through setSelect, while typeid
     * defaults to 0 and typename to null.
     */
    public static class TypesBean implements Serializable {
        private int typeid;
        private String typename;
        private boolean select;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        /**
         * Named getSelect rather than isSelect, and returns the flag exactly as stored.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
