package com.cyrofen.base.entity.my;

import java.io.Serializable;

/** A favourite folder: its id and name, how many items it holds, and whether it is the default one (1). */
public class CollectFolderEntity implements Serializable {
    private int id;
    private String name;
    private int total;
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIsDefault() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
