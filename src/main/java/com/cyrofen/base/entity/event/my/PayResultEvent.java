package com.cyrofen.base.entity.event.my;

public class PayResultEvent {
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
