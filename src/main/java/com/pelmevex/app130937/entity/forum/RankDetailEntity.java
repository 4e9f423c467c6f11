/*
 * Holds one ranked user's id, name, avatar and an int value; unset ints read 0, unset strings read
 * null, and nothing here orders entries.
 */
package com.pelmevex.app130937.entity.forum;

/** One place of a ranking (rank/info): the user and the value they rank by. */
public class RankDetailEntity {
    private int user_id;
    private String username;
    private String avatar;
    /**
     * The ranking value is an int; any unit or ordering is left to the caller.
     */
    private int value;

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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
