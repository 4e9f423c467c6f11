/*
 * Plain data holder for a pushed message: a type code plus counts and an avatar string for the
 * follower, post and side reminders noted beside each field. Every accessor only reads or writes
 * its field.
 */
package com.pelmevex.app130937.entity;

public class UmengMessageEntity {
    /**
     * Stored as given, with no range check.
     */
    private int type;
    private int follower_num;// 粉丝提醒
    private int post_num;// 帖子提醒
    /**
     * The side fields default to null and 0 until they are set.
     */
    private String side_avatar;// 站队提醒
    private int side_num;// 站队提醒

    public int getSide_num() {
        return side_num;
    }

    public void setSide_num(int side_num) {
        this.side_num = side_num;
    }

    public String getSide_avatar() {
        return side_avatar;
    }

    public void setSide_avatar(String side_avatar) {
        this.side_avatar = side_avatar;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
