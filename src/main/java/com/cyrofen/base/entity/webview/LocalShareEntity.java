/*
 * Carries what a share or action menu of a page needs to know about a post. Four constructors
 * serve four kinds of caller, and each sets its own subset of fields, leaving every other field at
 * its Java default of 0, false or null. Readers get everything through getters. Only the report
 * ids, the collect flag, the order and view flags and the title can still be changed after
 * construction.
 */
package com.cyrofen.base.entity.webview;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;

public class LocalShareEntity {
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int authorId;
    private String link;
    private int from;
    private String tid;
    private String shareWord;
    private int redPacketStatus;
    private String pid;
    private int isCollect;
    private String tTitle;
    private InfoFlowForumExtEntity headForumInfo;
    private String remarkName;
    private String otherName;
    private boolean intoBlackList;
    private boolean orderDesc;
    private boolean viewMaster;
    private String allowEditUrl;
    private int videoAllow;
    private String videoUrl;
    private int fid;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;

    /**
     * Sets link, from, tid, the blacklist flag, both names and the head forum info; the report,
     * collect, order and video fields stay at 0 or false.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName, String otherName, InfoFlowForumExtEntity headForumInfo) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Takes tid before link, the reverse of the first constructor; both are Strings, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * The fullest constructor; reportBelongId is not among its arguments and stays 0 until
     * setReportBelongId is called.
     */
    public LocalShareEntity(String tid, String link, int from, int fid, int reportType, int reportUid, String allowEditUrl, int isCollect, int authorId, boolean orderDesc, boolean viewMaster, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.fid = fid;
        this.reportType = reportType;
        this.reportUid = reportUid;
        this.allowEditUrl = allowEditUrl;
        this.isCollect = isCollect;
        this.authorId = authorId;
        this.orderDesc = orderDesc;
        this.viewMaster = viewMaster;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Sets only link and title: from is 0, every flag is false and headForumInfo is null, so
     * callers that read these must handle the defaults.
     */
    public LocalShareEntity(String link, String tTitle) {
        this.link = link;
        this.tTitle = tTitle;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    /**
     * link, from and tid have getters but no setters, so they keep the constructor's values for
     * the object's whole life.
     */
    public String getLink() {
        return link;
    }

    public int getFrom() {
        return from;
    }

    public String getTid() {
        return tid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public String getPid() {
        return pid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * The lower-case t after get and set follows the field name tTitle; only the two-argument
     * constructor and settTitle give it a value.
     */
    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    /**
     * True only when the first constructor was given true; the other three constructors leave it
     * false.
     */
    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getFid() {
        return fid;
    }

    /**
     * This flag and childPlatIndex are set only by the second constructor; with any other
     * constructor they read false and 0.
     */
    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }
}
