/*
 * Describes one nearby user for a list: name, avatar, signature, id, badges, tags, and the
 * last-seen time and distance as display strings.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class InfoFlowNearByPeople {
    private String username;
    private String avatar;
    /**
     * Badges and tags are untyped Object lists; callers must cast each element, and both lists are
     * null until set.
     */
    private List<Object> badges;
    private List<Object> tags;
    private String signature;
    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int user_id;
    /**
     * Both kept as received strings; nothing here converts them to numbers or times, so comparing
     * distances needs parsing first.
     */
    private String near_last_time;
    private String near_distance;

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

    public List<Object> getBadges() {
        return badges;
    }

    public void setBadges(List<Object> badges) {
        this.badges = badges;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }
}
