/*
 * Plain holder for a user as displayed: two int ids, avatar, username, a direct string and a
 * follow flag. Each field has one getter and one setter.
 */
package com.cyrofen.base.entity.common;

public class CommonUserEntity {
    /**
     * user_id and uid are separate int fields. Nothing here keeps them equal or fills one from the
     * other.
     */
    private int user_id;
    private String avatar;
    /**
     * direct is a raw string and is neither parsed nor checked here.
     */
    private String direct;
    private String username;
    /**
     * is_followed is an int, not a boolean, and reads 0 when unset.
     */
    private int is_followed;
    private int uid;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
