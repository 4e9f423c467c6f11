package com.wangjing.dbhelper.model;

/** An account that logged in on this device, kept so that the login screen can offer it again. */
public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userPassword;
    private long loginTime;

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

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The stored password as the user typed it. */
    public String getDecodeUserPassword() {
        return userPassword;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
