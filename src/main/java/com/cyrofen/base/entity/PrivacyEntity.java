package com.cyrofen.base.entity;

/** A user's home-page privacy settings: who may see their follow lists (user_list_who) and for how long (user_list_how_long). */
public class PrivacyEntity {
    private int user_list_who;
    private int user_list_how_long;

    public int getUser_list_who() {
        return user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }
}
