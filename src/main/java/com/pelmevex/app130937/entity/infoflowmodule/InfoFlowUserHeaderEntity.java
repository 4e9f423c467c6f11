/*
 * Holds a user header made of an avatar, username, signature, a direct string and two untyped
 * lists of badges and tags. Every value is stored and returned unchanged.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import java.util.List;

public class InfoFlowUserHeaderEntity {
    private String avatar;
    /**
     * badges and tags are List<Object>, so each element needs a cast or type check before use.
     * Either list is null when never set.
     */
    private List<Object> badges;
    private String username;
    private String signature;
    private List<Object> tags;
    private String direct;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
