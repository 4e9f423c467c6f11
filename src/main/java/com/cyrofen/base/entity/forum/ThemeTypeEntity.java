/*
 * Serializable wrapper around a list of TypesBean; serializing it also requires TypesBean and the
 * list itself to be serializable.
 */
package com.cyrofen.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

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
}
