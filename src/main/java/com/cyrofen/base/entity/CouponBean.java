/*
 * Plain holder for one coupon. Each private field has one getter and one setter, and the
 * snake_case names follow the server's field names. Nothing here checks or derives a value.
 */
package com.cyrofen.base.entity;

/**
 * One coupon of the user (coupon/user-view, coupon/user-record, coupon/confirm-info): the fields of
 * a red packet's award coupon (EnvelopeDetail.AwardCouponEntity) and its state.
 */
public class CouponBean {

    private int user_coupon_id;
    private String name;
    /**
     * cash is kept as a String, not a number, so the amount is shown exactly as the server sent it
     * and no arithmetic is done here.
     */
    private String cash;
    private String remark;
    /**
     * expire_text is ready-made display text. No date is parsed or compared here.
     */
    private String expire_text;
    /**
     * status is a bare int with no values defined in this class, and it reads 0 when never set.
     */
    private int status;

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public void setExpire_text(String expire_text) {
        this.expire_text = expire_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
