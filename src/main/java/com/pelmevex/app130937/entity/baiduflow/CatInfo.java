package com.pelmevex.app130937.entity.baiduflow;

/** A news item's category: its name tags the item's row. */
public class CatInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
