package com.cyrofen.base.entity;

/** A page of the user's coupons (coupon/user-list). No caller reads a field yet. */
public class CouponEntity {
}
