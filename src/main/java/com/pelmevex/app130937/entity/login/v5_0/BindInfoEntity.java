/*
 * Carries one third-party binding between screens: the app's user id, the platform type, that
 * platform's openId and unionId, and a nickname. It is a plain mutable bean with no checks.
 * Because it is Serializable and holds only an int and strings, it can travel whole in serialized
 * form.
 */
package com.pelmevex.app130937.entity.login.v5_0;

import java.io.Serializable;

/** The account a third-party login is bound to, handed on to the bind-exception screen. */
public class BindInfoEntity implements Serializable {

    /**
     * Reads 0 until set, since an int field has no null state.
     */
    private int user_id;
    private String thirdPartyType;
    private String openId;
    private String unionId;
    private String nickname;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
