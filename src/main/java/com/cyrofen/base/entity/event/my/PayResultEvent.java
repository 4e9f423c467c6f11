/*
 * Payment result with a result code and text, a tag, an orderId and a functionName. Each field has
 * a getter and no setter.
 */
package com.cyrofen.base.entity.event.my;

public class PayResultEvent {
    /**
     * resultCode is a bare int, and its values are not defined here.
     */
    private int resultCode;
    private String tag;
    private int orderId;
    private String functionName;
    private String resultText;

    public int getResultCode() {
        return resultCode;
    }

    public String getTag() {
        return tag;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getResultText() {
        return resultText;
    }
}
