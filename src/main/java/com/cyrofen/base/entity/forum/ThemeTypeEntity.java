package com.cyrofen.base.entity.forum;

import java.util.List;

public class ThemeTypeEntity {
    private List<Object> types;

    public List<Object> getTypes() {
        return types;
    }

    public void setTypes(List<Object> types) {
        this.types = types;
    }
}
