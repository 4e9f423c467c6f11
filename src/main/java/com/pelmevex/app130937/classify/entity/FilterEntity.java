/*
 * Groups two filter lists: houseType holds FilterSelectedEntity items directly, and mulSelect
 * holds FilterMulSelectEntity groups that each carry their own choices list. Both lists stay null
 * until set.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.List;

public class FilterEntity {
    public List<FilterSelectedEntity> houseType;
    public List<FilterMulSelectEntity> mulSelect;

    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}
