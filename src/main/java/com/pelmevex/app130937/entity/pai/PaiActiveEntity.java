/*
 * Holds one user's display record: id, name and icon, a group label with its colour, tags, image
 * and badge lists, level and VIP values, and integer flags for following and meet participation.
 * State lives only in public fields. Each field has a getter that returns it as is and a setter
 * that overwrites it without checks, so direct field access and the accessors read and write the
 * same values. No method depends on another, so calls may come in any order.
 */
package com.pelmevex.app130937.entity.pai;

import com.pelmevex.app130937.entity.my.UserTagEntity;

import java.util.List;

public class PaiActiveEntity {

    public int user_id;
    public String user_icon;
    public String user_name;

    public String group_name;
    public String group_color;

    public UserTagEntity tags;
    /**
     * The getter hands back this same list object, not a copy, so a caller that adds or removes
     * images changes what this entity holds.
     */
    public List<String> img;
    /**
     * Kept as an int flag rather than a boolean; an entity built without setting it reads 0.
     */
    public int is_join_meet;
    public String lv_name;
    public List<String> user_badges;
    public int lv;
    public int user_vip;
    public String u_level;
    public String num_str;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public List<String> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

    public String getU_level() {
        return u_level;
    }

    public int getLv() {
        return lv;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getLv_name() {
        return lv_name;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_gender() {
        return user_gender;
    }

    /**
     * Declared below its getter; Java resolves fields regardless of where they are declared, so
     * this order has no effect.
     */
    public int user_gender;

    public String getGroup_color() {
        return group_color;
    }

    public int getIs_followed() {
        return is_followed;
    }


    public int is_followed;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
