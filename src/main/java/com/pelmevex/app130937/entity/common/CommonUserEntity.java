package com.pelmevex.app130937.entity.common;

public class CommonUserEntity {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
