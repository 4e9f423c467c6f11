/*
 * Plain mutable holder for a chat red-packet record. It keeps the sender's user fields, a string
 * eid and an int pid, a status with two message texts, and a message id with a target type. Each
 * private field has exactly one getter and one setter. Nothing is checked, derived or cross-linked
 * between fields.
 */
package com.cyrofen.base.entity.chat;

public class ChatRedPacketEntity {
    /**
     * eid is a String, while uid and pid are ints. Keep these types when mapping, because an int
     * that is never set reads 0 rather than null.
     */
    private String eid;
    private int uid;
    private String userName;
    private String userAvatar;
    private int pid;
    /**
     * status is a bare int with no values defined in this class.
     */
    private int status;
    private String msg;
    /**
     * failureMsg sits beside msg and each is set on its own. Nothing here picks one of them from
     * status.
     */
    private String failureMsg;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    /**
     * These two fields are declared after the other accessors, but they belong to the same record
     * and are filled the same way.
     */
    private String emMessageId;
    private int targetType;

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
