package com.pelmevex.app130937.entity;

/** The viewer's own place on a popularity ranking: rank, avatar and name. */
public class UserSend {
    private final String rank;
    private final String avatar;
    private final String username;

    public UserSend(String rank, String avatar, String username) {
        this.rank = rank;
        this.avatar = avatar;
        this.username = username;
    }

    public String getRank() {
        return rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
