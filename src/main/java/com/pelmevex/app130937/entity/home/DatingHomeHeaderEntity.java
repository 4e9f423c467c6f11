package com.pelmevex.app130937.entity.home;

public class DatingHomeHeaderEntity {
    private String avatar;
    private String username;
    private int age;
    private int height;
    private String job;
    private boolean _vip;
    private int hot_tag;
    private boolean _online;
    private int user_id;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public boolean is_vip() {
        return _vip;
    }

    public void set_vip(boolean _vip) {
        this._vip = _vip;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    public boolean is_online() {
        return _online;
    }

    public void set_online(boolean _online) {
        this._online = _online;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
