package com.cyrofen.base.entity.gift;

public class GiftIncomeEntity {

    public static class DataEntity {
    }
}
