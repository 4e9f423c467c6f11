/*
 * Serializable bundle that describes one reward target. It holds the target link, type, tid and
 * source; the receiving user's uid, name, face and description; gold and cash step strings; a
 * default reply; and three boolean switches. It only holds values and does not check or derive any
 * of them.
 */
package com.pelmevex.app130937.entity.reward;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole wherever Java serialization is accepted, such
 * as an Android Bundle.
 */
public class RewardDataEntity implements Serializable {
    private String targetLink;
    private int targetType;
    private int targetTid;
    private int targetSource;
    private String faceUrl;
    private String desc;
    private int toUid;
    private String userName;
    /**
     * goldStep and cashStep are Strings, so readers must parse any amounts in them; this class
     * applies no format.
     */
    private String goldStep;
    private String cashStep;
    private String defaultReply;
    private boolean openGold;
    /**
     * openGold, openCash and needUrl default to false, so a bundle built without their setters has
     * all three switches off.
     */
    private boolean openCash;
    private boolean needUrl;

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoldStep() {
        return goldStep;
    }

    public void setGoldStep(String goldStep) {
        this.goldStep = goldStep;
    }

    public String getCashStep() {
        return cashStep;
    }

    public void setCashStep(String cashStep) {
        this.cashStep = cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    /**
     * The boolean getters use the get prefix, so callers look for getOpenGold, getOpenCash and
     * getNeedUrl rather than is-prefixed names.
     */
    public boolean getOpenGold() {
        return openGold;
    }

    public void setOpenGold(boolean openGold) {
        this.openGold = openGold;
    }

    public boolean getOpenCash() {
        return openCash;
    }

    public void setOpenCash(boolean openCash) {
        this.openCash = openCash;
    }

    public boolean getNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
