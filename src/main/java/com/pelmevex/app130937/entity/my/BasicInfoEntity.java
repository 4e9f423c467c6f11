package com.pelmevex.app130937.entity.my;

/** A user's basic profile values that a choice screen hands back (the dating nickname). */
public class BasicInfoEntity {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
