package com.cyrofen.base.entity;

/** One coupon of the user (coupon/user-view, coupon/user-record, coupon/confirm-info). No caller reads a field yet. */
public class CouponBean {
}
