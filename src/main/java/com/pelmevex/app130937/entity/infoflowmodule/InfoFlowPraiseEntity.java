package com.pelmevex.app130937.entity.infoflowmodule;

/** A user who liked (praised) a post, as the likers list shows them. */
public class InfoFlowPraiseEntity {
    private int user_id;
    private String username;
    private String avatar;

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
