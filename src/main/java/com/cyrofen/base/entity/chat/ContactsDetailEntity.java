/*
 * Plain holder for a contact: two int ids (user_id and uid), a nickname and an in_group int, each
 * with one getter and one setter.
 */
package com.cyrofen.base.entity.chat;

public class ContactsDetailEntity {
    private int user_id;
    private String nickname;
    private int uid;
    /**
     * in_group is an int, not a boolean, and reads 0 when unset. No other values are checked here.
     */
    private int in_group;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }
}
