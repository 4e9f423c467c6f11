/*
 * Holds the details of an envelope: the brand's name, logo and description; a story made of a
 * title, a description, a type and a list of MyImage pictures; several award texts; an optional
 * AwardCouponEntity; and cover, link, foot and an int status. The class and both nested types
 * implement Serializable, so a whole EnvelopeDetail, coupon and pictures included, can be written
 * by Java object serialization as one graph. Every member is a getter and setter pair, except
 * MyImage's public url field.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {
    /**
     * Serialization writes the list's runtime class, not the declared List type, so story_items
     * must hold a serializable implementation such as ArrayList for writing to succeed.
     */
    private List<MyImage> story_items;
    /**
     * custom_cover is an int stored apart from the cover string; nothing here derives one from the
     * other.
     */
    private int custom_cover;
    private String award_desc;
    private String brand_logo;
    private AwardCouponEntity award_coupon;
    private String story_desc;
    private String brand_name;
    private String story_title;
    private String packetName;
    private String brand_desc;
    /**
     * status is a raw int. No constants or checks here limit its values, and an unset status reads
     * 0.
     */
    private int status;
    private String award_empty_notice;
    /**
     * The award text comes in four separate strings (name, unit, sub name, middle), and this class
     * never combines them.
     */
    private String award_name;
    private String award_name_unit;
    private String award_sub_name;
    private String award_name_middle;
    private String foot;
    private String link;
    private String cover;
    /**
     * story_type is an int with no mapping here; unset, it reads 0.
     */
    private int story_type;

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public AwardCouponEntity getAward_coupon() {
        return award_coupon;
    }

    public void setAward_coupon(AwardCouponEntity award_coupon) {
        this.award_coupon = award_coupon;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    /**
     * Serializable because EnvelopeDetail keeps it in a non-transient field; writing an
     * EnvelopeDetail whose coupon could not be serialized would throw NotSerializableException.
     */
    public static class AwardCouponEntity implements Serializable {
        private String store_icon;
        private String remark;
        private String name;
        /**
         * cash is held as a String, not a number, so arithmetic on it needs parsing first.
         */
        private String cash;
        /**
         * type is a bare int with no mapping in this class.
         */
        private int type;
        private String expire_text;
        /**
         * user_coupon_id is an int, so an id above Integer.MAX_VALUE cannot be held.
         */
        private int user_coupon_id;

        public String getStore_icon() {
            return store_icon;
        }

        public void setStore_icon(String store_icon) {
            this.store_icon = store_icon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }
    }

    /** One picture of the envelope's story: the address of its image. */
    public static class MyImage implements Serializable {
        /**
         * A public field with no accessors; it reads null until assigned.
         */
        public String url;
    }
}
