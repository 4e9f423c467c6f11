/*
 * Wraps a list of ContentPayVideoInfo items, stored as given and null until set.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowVideoEntity {
    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
