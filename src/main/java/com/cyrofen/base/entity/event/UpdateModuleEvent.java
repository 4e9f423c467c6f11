/*
 * Wraps the one ModuleItemEntity given to the constructor. The field has no getter or setter.
 */
package com.cyrofen.base.entity.event;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

public class UpdateModuleEvent {
    private ModuleItemEntity moduleItemEntity;

    public UpdateModuleEvent(ModuleItemEntity moduleItemEntity) {
        this.moduleItemEntity = moduleItemEntity;
    }
}
