/*
 * Plain bean of five fields with getters and setters; GiftSendEntity.DataEntity keeps a list of
 * these as its log.
 */
package com.cyrofen.base.entity.gift;

/** One gift given or received: the other user, the gift, how many and when. */
public class GiftRecordEntity {
    private String username;
    /**
     * avatar and username stay null until set; nothing here supplies a fallback.
     */
    private String avatar;
    private String gift_name;
    /**
     * An int count that reads 0 when unset.
     */
    private int num;
    /**
     * time is a String, stored and returned as received with no parsing or formatting.
     */
    private String time;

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

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
