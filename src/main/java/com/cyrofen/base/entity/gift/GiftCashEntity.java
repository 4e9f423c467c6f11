package com.cyrofen.base.entity.gift;

public class GiftCashEntity {

    public static class DataEntity {
    }
}
