/*
 * Holds one List<Object> of items, stored and returned as the same instance without copying.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import java.util.List;

public class InfoFlowSectionRecommendEntity {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
