/*
 * Holds a list of module items whose element type is imported from a package outside this app's
 * own entity.infoflowmodule.base package.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class InfoFlowSpecialEntity {
    private List<ModuleItemEntity> items;

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
