package com.cyrofen.base.entity.gift;

public class GiftDataEntity {
}
