/*
 * Response with an int ret, a text message and a UserDataEntity payload from the dbhelper model
 * package. All three are private, read through plain getters, and get no null defaults.
 */
package com.pelmevex.app130937.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private int ret;
    private String text;
    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
