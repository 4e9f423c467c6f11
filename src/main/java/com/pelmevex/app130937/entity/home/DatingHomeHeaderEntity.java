/*
 * Stores one user's profile fields behind getters and setters, with no logic beyond storage. age,
 * height, job and education start as empty strings, so reading one before any set gives "" rather
 * than null. avatar, username and user_id start as null, and the int fields start at 0.
 */
package com.pelmevex.app130937.entity.home;

/** A dating user as the dating lists show one: avatar, name, age, height, job, education, badges. */
public class DatingHomeHeaderEntity {
    private String avatar;
    private String username;
    /**
     * Starts as an empty string, unlike avatar and username, but a setter call with null still
     * replaces it with null.
     */
    private String age = "";
    private String height = "";
    private String job = "";
    private String education = "";
    private int gender;
    private int is_vip;
    private int hot_tag;
    private int is_online;
    /**
     * user_id is a String here, while the praise and pai entities hold their user_id as an int.
     */
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /** 1: a VIP. */
    public int is_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    /** 1: online now. */
    public int is_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
