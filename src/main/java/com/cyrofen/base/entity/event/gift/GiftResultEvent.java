package com.cyrofen.base.entity.event.gift;

public class GiftResultEvent {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }
}
