/*
 * Holds two profile values, a username and an avatar, as plain strings that stay null until a
 * setter runs.
 */
package com.pelmevex.app130937.entity.login.v5_0;

/** The user's name and avatar after user/update. */
public class NewUserInfoEntity {

    private String username;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
