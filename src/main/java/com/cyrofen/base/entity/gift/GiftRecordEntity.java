package com.cyrofen.base.entity.gift;

public class GiftRecordEntity {
}
