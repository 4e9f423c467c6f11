/*
 * Holds an int ret, a String text and a list whose element type is
 * PaiRecommendEntity.DataEntity.ListEntity, so these rows share one class with that entity's
 * lists.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class Pai_NewForumSquareEntity {
    private int ret;
    /**
     * Null until setData is called, and getData returns this same list.
     */
    private List<PaiRecommendEntity.DataEntity.ListEntity> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<PaiRecommendEntity.DataEntity.ListEntity> getData() {
        return data;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.ListEntity> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
