package com.cyrofen.base.entity;

import java.util.List;

/** A page of the user's coupons (coupon/user-list). */
public class CouponEntity {

    private List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }
}
