/*
 * Bundles a list of module items with an InitStartEntity so that both travel as one value. The
 * constructor takes both, and either one can be swapped later through its setter.
 */
package com.pelmevex.app130937.entity;

import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {
    private List<ModuleItemEntity> adListEntity;
    private InitStartEntity initStartEntity;

    /**
     * Stores the given references as passed, with no null check, so a null list stays null and
     * readers have to handle that case.
     */
    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
