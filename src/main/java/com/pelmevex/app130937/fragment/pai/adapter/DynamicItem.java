package com.pelmevex.app130937.fragment.pai.adapter;

import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;

/** One row of the latest feed: the pai, and its kind (0 text and pictures, 1 with a video). */
public class DynamicItem {
    private int type;
    private PaiRecommendEntity.DataEntity.ListEntity entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiRecommendEntity.DataEntity.ListEntity getEntity() {
        return entity;
    }

    public void setEntity(PaiRecommendEntity.DataEntity.ListEntity entity) {
        this.entity = entity;
    }
}
