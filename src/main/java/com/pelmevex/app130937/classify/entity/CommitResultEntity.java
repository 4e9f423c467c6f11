/*
 * Collects the values for a commit: category and group ids, a top placement type with its days and
 * cost, a parameter string and several position markers, each with plain accessors. It implements
 * Serializable, and every field is a primitive, a Long or a String, all of which Java
 * serialization can write.
 */
package com.pelmevex.app130937.classify.entity;

import java.io.Serializable;

public class CommitResultEntity implements Serializable {
    /**
     * A boxed Long, unlike the other ids, so it can be null; unboxing it into a long without a
     * null check throws a NullPointerException.
     */
    public Long cid;
    public int categoryId;//分类id
    public int groupId;//切换后的分类域id
    /**
     * Starts at 1 rather than the int default of zero.
     */
    public int topType = 1;//置顶类型
    public int topDays;//时长
    public int topCost;//费用
    public String fieldJson;//传参数
    /**
     * Starts at -1 instead of zero, so an id that was never set differs from 0.
     */
    public int infoId = -1;//信息id
    /**
     * Also starts at -1 as an unset marker, while location below starts at 1.
     */
    public int position = -1;//adapter位置
    public int location = 1;//位置

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopDays() {
        return topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
