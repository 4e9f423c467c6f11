/*
 * Gathers a target type, link and source, a needUrl flag, a toUid and a targetTid as plain fields,
 * each read and written by its own accessor. It is Serializable with only primitive and String
 * fields, so every value is kept when serialized.
 */
package com.cyrofen.base.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {
    private int targetType;
    private String targetLink;
    private int targetSource;
    /**
     * Defaults to false, and targetLink is stored whatever this flag holds.
     */
    private boolean needUrl;
    /**
     * toUid and targetTid are ints that stay 0 until set.
     */
    private int toUid;
    private int targetTid;

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean getNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }
}
