/*
 * Holds a user's id, name and avatar and is Serializable; with no serialVersionUID declared, the
 * JVM derives one from the class shape, so changing its fields breaks reading copies serialized
 * before.
 */
package com.pelmevex.app130937.entity.common;

import java.io.Serializable;

public class CommonUserEntity implements Serializable {
    private String avatar;
    private int user_id;
    private String username;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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
